/*
 * Like the X version, but it uses the low 32 bits of bounds.b() and fabSize.c(), so 120 and 40
 * give 100.
 */
package app.debugger2

import Qj.i_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

// Centers the FAB vertically on its bounds, then signals completion on the channel.
suspend fun fab2oYAnimation(owner: DebuggerFabState, s: i_2<Boolean>) {
    Animatable(owner.offsetY.floatValue).c(
        Float.fromBits((owner.bounds.b() shl 0x20 shr 0x20).toInt()) - (Float.fromBits((owner.fabSize.packedValue shl 0x20 shr 0x20).toInt()) / 2),
        tween(300),
        block = FabAnimationHandler(owner, 1),
    )
    s.a(true)
}
