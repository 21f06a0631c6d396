package app.overlay

import android.graphics.PointF

/**
 * A rounded corner described by the arc that draws it.
 *
 * @param centerPoint The center of the arc.
 * @param startAngle Angle at which the arc starts.
 * @param endAngle Angle at which the arc ends.
 * @param radius Radius of the arc.
 * @param isClockWise Whether the arc runs clockwise.
 */
data class CornerPoint(
    val centerPoint: PointF,
    val startAngle: Float,
    val endAngle: Float,
    val radius: Float,
    val isClockWise: Boolean,
)
