// Shrunk name of PaddingKt: j = padding(all), l = padding(horizontal, vertical), m and n = padding(start, top, end, bottom); masks mark defaults;
// g = offset { } read in the layout pass.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic fun j(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        modifier.padding(dp(horizontal, defaults, 0), dp(vertical, defaults, 1))
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        modifier.padding(dp(start, defaults, 0), dp(top, defaults, 1), dp(end, defaults, 2), dp(bottom, defaults, 3))
    private fun dp(value: Float, defaults: Int, bit: Int) = if (defaults and (1 shl bit) != 0) 0.dp else value.dp
    @JvmStatic fun j(modifier: Modifier, all: Int) = j(modifier, all.toFloat())
    @JvmStatic fun g(modifier: Modifier, offset: (androidx.compose.ui.unit.Density) -> Any?) = modifier.offset { offset(this) as androidx.compose.ui.unit.IntOffset }
    @JvmStatic fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    /** k: padding(horizontal, vertical), no defaults. */
    @JvmStatic fun k(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun i(modifier: Modifier, padding: PaddingValues) = modifier.padding(padding)
}
