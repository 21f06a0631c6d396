/*
 * Serves as the one-argument callback for the FAB offset animations and for a coordinate callback,
 * choosing its work from kind. Kinds 0 to 6 read the animated value from p0 and pass it as a float
 * to owner.offsetX.i for even kinds or owner.offsetY.i for odd ones. Any other kind takes layout
 * coordinates and stores a rectangle built from them into owner.bounds. Every path returns Unit.
 */
package app.debugger2

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.animation.core.Animatable

class FabAnimationHandler(
    val owner: DebuggerFabState,
    val kind: Int,
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        // Kinds 0 to 6 differ only in which offset they drive, and p0 must yield a Number from d()
        // or the cast throws.
        when (kind) {
            0 ->
            {
                owner.offsetX.i(((p0 as Animatable<*, *>).value as Number).toFloat())
            }

            1 ->
            {
                owner.offsetY.i(((p0 as Animatable<*, *>).value as Number).toFloat())
            }

            2 ->
            {
                owner.offsetX.i(((p0 as Animatable<*, *>).value as Number).toFloat())
            }

            3 ->
            {
                owner.offsetY.i(((p0 as Animatable<*, *>).value as Number).toFloat())
            }

            4 ->
            {
                owner.offsetX.i(((p0 as Animatable<*, *>).value as Number).toFloat())
            }

            5 ->
            {
                owner.offsetY.i(((p0 as Animatable<*, *>).value as Number).toFloat())
            }

            6 ->
            {
                owner.offsetX.i(((p0 as Animatable<*, *>).value as Number).toFloat())
            }

            else ->
            {
                val coordinates = p0 as LayoutCoordinates
                with(owner) {
                    // Bounds from the window position and the integer size packed as two floats
                    val start =
                        je.e_2.b(
                            coordinates.O(0L),
                            ((coordinates.l() shr 0x20).toInt().toFloat().toRawBits().toLong() shl 0x20) or
                                ((coordinates.l() and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL),
                        )
                    val m = -density.a0(28)

                    // m is negative, so the bounds shrink by 28 dp on every side and the FAB
                    // keeps that margin from the root's edges
                    bounds =
                        Rect(
                            start.left - m,
                            start.top - m,
                            start.right + m,
                            start.bottom + m,
                        )
                }
            }
        }

        return Unit
    }
}
