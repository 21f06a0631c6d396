// Shrunk name of the Kotlin reflection internals' deserialization components (plain stand-in): a = the storage manager.
package xj

class k_2(@JvmField val a: Any?)
