/*
 * The target is the high float of bounds.b() minus half the high float of fabSize.c(), so 200 and
 * 56 give 172.
 */
package app.debugger2

import Qj.i_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

// Centers the FAB horizontally on its bounds, then signals completion on the channel.
suspend fun fab2oXAnimation(owner: DebuggerFabState, s: i_2<Boolean>) {
    Animatable(owner.offsetX.floatValue).c(
        Float.fromBits((owner.bounds.b() shr 0x20).toInt()) - (Float.fromBits((owner.fabSize.packedValue shr 0x20).toInt()) / 2),
        tween(300),
        block = FabAnimationHandler(owner, 0),
    )
    s.a(true)
}
