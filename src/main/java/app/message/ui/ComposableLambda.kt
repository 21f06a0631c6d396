/*
 * Recomposition callback that stores up to three arguments and two flag ints, then, by kind, calls
 * one composable again with them and the composer it is given. The first invoke argument is always
 * the composer, and only kind 1 reads changedArg.
 */
package app.message.ui

import O0.b0_2
import O0.l_2
import O0.p_2
import a1.r_2
import messages.Message
import screencontent.StatusContent
import screens.ScreenHost
import screens.ScreenModel
import screenviews.ScreenBody
import status.StatusItem
import statusviews.StatusBox
import t0.t_2
import v0.J_2
import v0.M_2
import v0.V_2
import x4.B_2
import xi.k_2

/**
 * Every constructor ends here; kind selects the target and fixes how first, second, third and the
 * two flag values are cast.
 */
class ComposableLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flags: Int,
    val changedFlags: Int
) : (Any?, Any?) -> Unit {

    /**
     * Fills the same fields as the next constructor, but takes flags as the second argument, so
     * the two differ only in argument order.
     */
    constructor(first: Any?, flags: Int, second: Any?, third: Any?, changedFlags: Int, kind: Int) :
        this(kind, first, second, third, flags, changedFlags)

    constructor(first: Any?, second: Any?, third: Any?, flags: Int, changedFlags: Int, kind: Int) :
        this(kind, first, second, third, flags, changedFlags)

    /**
     * Always creates kind 5, with the lazy state as first and the content as second.
     */
    constructor(lazyState: M_2, content: X0.c_2, flags: Int, third: Any?, changedFlags: Int) :
        this(5, lazyState, content, third, flags, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                // Here flags carries the item index, and changedFlags is ORed with 1 before
                // O0.b_2.z.
                MessageItem(
                    first as androidx.compose.foundation.lazy.a_2,
                    flags,
                    second as Message,
                    third as B_2,
                    composerArg as l_2,
                    O0.b_2.z(changedFlags or 0x1)
                )
            }
            1 -> {
                val composer = composerArg as l_2

                // Calls N() only when changed masked with 0xB equals 2 and x() is true; for
                // example 0x2 can skip, while 0x3 emits.
                if ((changedArg as Number).toInt() and 0xB == 0x2 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    val state = first as b0_2<*>
                    // anyActive is true when at least one StatusItem reports isActive(); an empty
                    // list gives false.
                    val anyActive = (state.value as Iterable<*>).any { (it as StatusItem).isActive() }
                    val items = state.value as List<*>
                    StatusBox(androidx.compose.foundation.layout.b_2.a, anyActive, items, composer, flags and 0xe or 0x200)

                    val host = second as ScreenHost
                    // The scaffold content wraps the state in third, the host and changedFlags in
                    // a StatusContent.
                    host.scaffold.g(
                        W0.d_2.b(composer, -773343738, StatusContent(third as b0_2<*>, host, changedFlags)),
                        composer,
                        70
                    )
                }
            }
            2 -> {
                // In kinds 2 to 4, flags is ORed with 1 and changedFlags passes unchanged as the
                // last argument.
                androidx.compose.ui.viewinterop.a_2.a(
                    first as k_2<Any?, Any?>,
                    second as r_2,
                    third as k_2<Any?, Any?>,
                    composerArg as l_2,
                    O0.b_2.z(flags or 0x1),
                    changedFlags
                )
            }
            3 -> {
                com.bumptech.glide.d_2.a(
                    first as xi.a_2<Any?>,
                    second as a2.n,
                    third as W0.c_2,
                    composerArg as l_2,
                    O0.b_2.z(flags or 0x1),
                    changedFlags
                )
            }
            4 -> {
                ScreenBody(
                    first as ScreenModel,
                    second as t_2,
                    third as r_2,
                    composerArg as l_2,
                    O0.b_2.z(flags.or(0x1)),
                    changedFlags.or(0x0)
                )
            }
            5 -> {
                // Here flags is forwarded as a plain argument, and changedFlags is the value ORed
                // with 1.
                J_2.f(
                    first as M_2,
                    second as X0.c_2,
                    flags,
                    third,
                    composerArg as l_2,
                    O0.b_2.z(changedFlags or 0x1)
                )
            }
            else -> {
                // Any kind outside 0 to 5 lands here, with flags again forwarded unchanged.
                J_2.d(
                    first,
                    flags,
                    second as V_2,
                    third as W0.c_2,
                    composerArg as l_2,
                    O0.b_2.z(changedFlags or 0x1)
                )
            }
        }
    }
}
