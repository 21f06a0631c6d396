/*
 * Same target as fab2pXAnimation, the high float of defaultOffset, but with s(300) and kind 6.
 */
package app.debugger2

suspend fun fab2eXAnimation(owner: DebuggerFabState) {
    n0.e_2.a(owner.offsetX.floatValue).c(
        Float.fromBits((DebuggerFabState.defaultOffset shr 0x20).toInt()),
        n0.e_2.s(300),
        block = FabAnimationHandler(owner, 6),
    )
}
