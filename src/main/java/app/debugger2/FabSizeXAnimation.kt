/*
 * Moves offsetX to the high float of owner.dockedOffset(), with FabAnimationHandler kind 2 as
 * callback.
 */
package app.debugger2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun fab2sXAnimation(owner: DebuggerFabState) {
    Animatable(owner.offsetX.floatValue).c(
        Float.fromBits((owner.dockedOffset() shr 0x20).toInt()),
        tween(250),
        block = FabAnimationHandler(owner, 2),
    )
}
