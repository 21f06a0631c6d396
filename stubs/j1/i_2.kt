// Shrunk constructor of a Stroke draw style as called with a defaults mask (bit 0 clear: the width is given).
package j1

import androidx.compose.ui.graphics.drawscope.Stroke

fun i_2(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) = Stroke(if (defaults and 1 != 0) 0f else width)
