/*
 * Returns offsetX to the high float of DebuggerFabState.defaultOffset, with handler kind 4.
 */
package app.debugger2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun fab2pXAnimation(owner: DebuggerFabState) {
    Animatable(owner.offsetX.floatValue).c(
        Float.fromBits((DebuggerFabState.defaultOffset shr 0x20).toInt()),
        tween(350),
        block = FabAnimationHandler(owner, 4),
    )
}
