/*
 * Recomposition callback that stores up to three arguments and two flag ints, then, by kind, calls
 * one composable again with them and the composer it is given. The first invoke argument is always
 * the composer, and only kind 1 reads changedArg.
 */
package app.message.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import messages.Message
import screencontent.StatusContent
import screens.ScreenHost
import screens.ScreenModel
import screenviews.ScreenBody
import status.StatusItem
import statusviews.StatusBox
import androidx.compose.foundation.layout.PaddingValues
import v0.J_2
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import app.message.viewmodel.MessagesViewModel
import xi.k_2
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.updateChangedFlags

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
    constructor(lazyState: LazyLayoutItemProvider, content: SaveableStateHolder, flags: Int, third: Any?, changedFlags: Int) :
        this(5, lazyState, content, third, flags, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                // Here flags carries the item index, and changedFlags is ORed with 1 before
                // updateChangedFlags.
                MessageItem(
                    first as androidx.compose.foundation.lazy.a_2,
                    flags,
                    second as Message,
                    third as MessagesViewModel,
                    composerArg as Composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }
            1 -> {
                val composer = composerArg as Composer

                // Calls skipToGroupEnd() only when changed masked with 0xB equals 2 and skipping is true; for
                // example 0x2 can skip, while 0x3 emits.
                if ((changedArg as Number).toInt() and 0xB == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = first as MutableState<*>
                    // anyActive is true when at least one StatusItem reports isActive(); an empty
                    // list gives false.
                    val anyActive = (state.value as Iterable<*>).any { (it as StatusItem).isActive() }
                    val items = state.value as List<*>
                    StatusBox(androidx.compose.foundation.layout.b_2.a, anyActive, items, composer, flags and 0xe or 0x200)

                    val host = second as ScreenHost
                    // The scaffold content wraps the state in third, the host and changedFlags in
                    // a StatusContent.
                    host.scaffold.g(
                        W0.d_2.b(composer, -773343738, StatusContent(third as MutableState<*>, host, changedFlags)),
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
                    second as Modifier,
                    third as k_2<Any?, Any?>,
                    composerArg as Composer,
                    updateChangedFlags(flags or 0x1),
                    changedFlags
                )
            }
            3 -> {
                com.bumptech.glide.d_2.a(
                    first as xi.a_2<Any?>,
                    second as DialogProperties,
                    third as W0.c_2,
                    composerArg as Composer,
                    updateChangedFlags(flags or 0x1),
                    changedFlags
                )
            }
            4 -> {
                ScreenBody(
                    first as ScreenModel,
                    second as PaddingValues,
                    third as Modifier,
                    composerArg as Composer,
                    updateChangedFlags(flags.or(0x1)),
                    changedFlags.or(0x0)
                )
            }
            5 -> {
                // Here flags is forwarded as a plain argument, and changedFlags is the value ORed
                // with 1.
                J_2.f(
                    first as LazyLayoutItemProvider,
                    second as SaveableStateHolder,
                    flags,
                    third,
                    composerArg as Composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }
            else -> {
                // Any kind outside 0 to 5 lands here, with flags again forwarded unchanged.
                J_2.d(
                    first,
                    flags,
                    second as LazyLayoutPinnedItemList,
                    third as W0.c_2,
                    composerArg as Composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }
        }
    }
}
