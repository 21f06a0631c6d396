/*
 * Moves offsetX to the high float of owner.dockedOffset(), with FabAnimationHandler kind 2 as
 * callback.
 */
package app.debugger2

suspend fun fab2sXAnimation(owner: DebuggerFabState) {
    n0.e_2.a(owner.offsetX.floatValue).c(
        Float.fromBits((owner.dockedOffset() shr 0x20).toInt()),
        n0.e_2.s(250),
        block = FabAnimationHandler(owner, 2),
    )
}
