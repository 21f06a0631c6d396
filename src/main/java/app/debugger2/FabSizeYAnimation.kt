/*
 * Moves offsetY to the low float of owner.dockedOffset(), with FabAnimationHandler kind 3 as
 * callback.
 */
package app.debugger2

suspend fun fab2sYAnimation(owner: DebuggerFabState) {
    n0.e_2.a(owner.offsetY.floatValue).c(
        Float.fromBits((owner.dockedOffset() shl 0x20 ushr 0x20).toInt()),
        n0.e_2.s(350),
        block = FabAnimationHandler(owner, 3),
    )
}
