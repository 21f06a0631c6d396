/*
 * Returns offsetY to the low float of DebuggerFabState.defaultOffset, with handler kind 5 as
 * callback.
 */
package app.debugger2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun fab2pYAnimation(owner: DebuggerFabState) {
    Animatable(owner.offsetY.floatValue).c(
        Float.fromBits((DebuggerFabState.defaultOffset shl 0x20 ushr 0x20).toInt()),
        tween(250),
        block = FabAnimationHandler(owner, 5),
    )
}
