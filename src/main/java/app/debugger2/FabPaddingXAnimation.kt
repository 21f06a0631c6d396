/*
 * Returns offsetX to the high float of DebuggerFabState.defaultOffset, with handler kind 4.
 */
package app.debugger2

suspend fun fab2pXAnimation(owner: DebuggerFabState) {
    n0.e_2.a(owner.offsetX.floatValue).c(
        Float.fromBits((DebuggerFabState.defaultOffset shr 0x20).toInt()),
        n0.e_2.s(350),
        block = FabAnimationHandler(owner, 4),
    )
}
