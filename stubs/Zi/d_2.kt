// Shrunk name of the Kotlin reflection internals' JVM package scope: b the resolver context, c the package fragment.
package Zi

class d_2(@JvmField val b: Context, @JvmField val c: r_2) {
    /** The lazy Java resolver context; a its components. */
    class Context(@JvmField val a: Yi.a_2)
}
