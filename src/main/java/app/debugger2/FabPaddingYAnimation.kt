/*
 * Returns offsetY to the low float of DebuggerFabState.defaultOffset, with handler kind 5 as
 * callback.
 */
package app.debugger2

suspend fun fab2pYAnimation(owner: DebuggerFabState) {
    n0.e_2.a(owner.offsetY.floatValue).c(
        Float.fromBits((DebuggerFabState.defaultOffset shl 0x20 ushr 0x20).toInt()),
        n0.e_2.s(250),
        block = FabAnimationHandler(owner, 5),
    )
}
