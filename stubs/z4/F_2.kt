// Shrunk name of the paging library's LoadStates (refresh a, prepend b, append c): d = IDLE, a = copy with a defaults mask.
package z4

data class F_2(@JvmField val a: D_2, @JvmField val b: D_2, @JvmField val c: D_2) {
    companion object {
        @JvmField val d = F_2(D_2.c, D_2.c, D_2.c)

        @JvmStatic fun a(states: F_2, refresh: D_2?, prepend: D_2?, append: D_2?, defaults: Int) = F_2(
            if (defaults and 1 != 0) states.a else refresh!!,
            if (defaults and 2 != 0) states.b else prepend!!,
            if (defaults and 4 != 0) states.c else append!!,
        )
    }
}
