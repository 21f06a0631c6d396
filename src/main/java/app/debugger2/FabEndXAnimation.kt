/*
 * Same target as fab2pXAnimation, the high float of defaultOffset, but with s(300) and kind 6.
 */
package app.debugger2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun fab2eXAnimation(owner: DebuggerFabState) {
    Animatable(owner.offsetX.floatValue).c(
        Float.fromBits((DebuggerFabState.defaultOffset shr 0x20).toInt()),
        tween(300),
        block = FabAnimationHandler(owner, 6),
    )
}
