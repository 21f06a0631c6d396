/*
 * Moves offsetY to the low float of owner.dockedOffset(), with FabAnimationHandler kind 3 as
 * callback.
 */
package app.debugger2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun fab2sYAnimation(owner: DebuggerFabState) {
    Animatable(owner.offsetY.floatValue).c(
        Float.fromBits((owner.dockedOffset() shl 0x20 ushr 0x20).toInt()),
        tween(350),
        block = FabAnimationHandler(owner, 3),
    )
}
