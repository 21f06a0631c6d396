// Shrunk name of the Kotlin reflection internals' lazily loaded annotations: a the storage manager, b the loader.
package zj

class a_2(@JvmField val a: Any?, @JvmField val b: () -> Any?)
