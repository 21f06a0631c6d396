/*
 * Reusable lazy-list item bodies: each instance passes a fixed modifier, chosen by kind, to f_2.b,
 * unless the changed flags and skipping lead to calling skipToGroupEnd() instead.
 */
package app.message.ui

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import t0.f_2
import androidx.compose.ui.Modifier

class LazyItemContent(
    val kind: Int
) : (androidx.compose.foundation.lazy.a_2, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: androidx.compose.foundation.lazy.a_2,
        composer: Composer,
        changed: Int
    ) {
        // Emits only if the 0x51 bits of changed differ from 16 or skipping is false; for example,
        // changed 0x10 with skipping true goes to skipToGroupEnd().
        if (changed and 0x51 != 16 || !composer.skipping) {
            when (kind) {
                0 -> f_2.b(composer, c_2.e(Modifier, 80f))
                // spacer with only the bottom padding set
                else -> f_2.b(composer, a_2.n(Modifier, 0f, 0f, 0f, 16f, 7))
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        @JvmField
        val plainItem = LazyItemContent(0)

        @JvmField
        val paddedItem = LazyItemContent(1)
    }
}
