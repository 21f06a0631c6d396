// Shrunk name of SizeKt: c = fillMaxSize(), d = fillMaxWidth, e = height, g = heightIn (defaults mask), l = size, m = size(width, height).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun e(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun l(modifier: Modifier, size: Float) = modifier.size(size.dp)
    @JvmStatic fun d(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun g(modifier: Modifier, min: Float, max: Float, defaults: Int) =
        modifier.heightIn(if (defaults and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, if (defaults and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)
    @JvmStatic fun m(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    /** b = defaultMinSize(minWidth, minHeight), defaults mask. */
    @JvmStatic fun b(modifier: Modifier, minWidth: Float, minHeight: Float, defaults: Int) =
        modifier.defaultMinSize(if (defaults and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else minWidth.dp, if (defaults and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else minHeight.dp)
}
