// Stand-in for accompanist's DrawablePainter (Android-only): the drawable it paints, and a tick its redraws read.
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable
import androidx.compose.runtime.mutableIntStateOf

class DrawablePainter(@JvmField val drawable: Drawable) {
    @JvmField val drawInvalidateTick = mutableIntStateOf(0)
}
