// Shrunk name of the Kotlin reflection internals' Java resolver components; d the deserialized descriptor resolver,
// whose a makes the member scope of one package part, or null (a plain stand-in: the caller gives it).
package Yi

class a_2(@JvmField val d: Resolver) {
    fun interface Resolver {
        fun a(fragment: Zi.r_2, part: Ri.b_2): zj.o?
    }
}
