// Shrunk name of SizeKt: c = fillMaxSize(), e = height.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun e(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun l(modifier: Modifier, size: Float) = modifier.size(size.dp)
}
