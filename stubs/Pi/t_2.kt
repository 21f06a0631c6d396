// Shrunk name of the Kotlin reflection internals' synthetic enum entry class descriptor (plain stand-in): W creates one for an entry name.
package Pi

class t_2(@JvmField val owner: zj.g_2, @JvmField val name: kj.g_2, @JvmField val annotations: zj.a_2) {
    companion object {
        @JvmStatic fun W(storage: Any?, owner: zj.g_2, name: kj.g_2, memberNames: Aj.i_2, annotations: zj.a_2, source: Mi.S_2) =
            t_2(owner, name, annotations)
    }
}
