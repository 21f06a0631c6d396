// Shrunk name of outlined composer steps: r remembers value and applies key with block to the node; p remembers a new interaction source.
package e2

import androidx.compose.runtime.Composer

object e_2 {
    @JvmStatic fun <T> r(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(key, block)
    }
    /** p: a new MutableInteractionSource, remembered in the current slot. */
    @JvmStatic fun p(composer: Composer) = androidx.compose.foundation.interaction.MutableInteractionSource().also { composer.updateRememberedValue(it) }
    /** v: ends a draw transform, restoring the canvas and the size saved before it. */
    @JvmStatic fun v(context: androidx.compose.ui.graphics.drawscope.DrawContext, size: Long) {
        context.canvas.restore()
        context.size = androidx.compose.ui.geometry.Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }
}
