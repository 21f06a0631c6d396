/*
 * Path pieces for the tooltip's pointer, built at the origin: a vertical pointer has its base along
 * x from 0 to the base width and its tip at tipShift on y; a horizontal one the same turned a
 * quarter. tipOffset moves the tip along the base (animated). When the rounded pointer fits, its tip
 * and the joins with the body edge are rounded with the pointer's corner radius.
 */
package app.pointer

import android.graphics.PointF
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import app.overlay.CornerPoint
import app.overlay.TooltipSettings
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.sin
import kotlin.math.tan

@Composable
fun addVerticalPointer(path: Path, settings: TooltipSettings, tipOffset: Float, tipShift: Float, spec: AnimationSpec<Float>) {
    val offset = animateFloatAsState(tipOffset, spec).value
    addPointer(path, settings, Offset.Zero, Offset(settings.halfPointerBase + offset, tipShift), Offset(settings.pointerBase, 0f))
}

@Composable
fun addHorizontalPointer(path: Path, settings: TooltipSettings, tipOffset: Float, tipShift: Float, spec: AnimationSpec<Float>) {
    val offset = animateFloatAsState(tipOffset, spec).value
    addPointer(path, settings, Offset.Zero, Offset(tipShift, settings.halfPointerBase + offset), Offset(0f, settings.pointerBase))
}

private fun addPointer(path: Path, settings: TooltipSettings, start: Offset, tip: Offset, end: Offset) {
    if (settings.pointerBase <= 0f) return
    val radius = if (settings.pointerFits) settings.pointerCornerRadius else 0f
    val edge = (end - start) / (end - start).getDistance()
    path.corner(start, start - edge, tip, radius, true)
    path.corner(tip, start, end, radius, false)
    path.corner(end, tip, end + edge, radius, false)
    path.close()
}

/** The arc of radius r that rounds the corner at p between the lines to prev and to next; null when straight. */
fun cornerPoint(p: Offset, prev: Offset, next: Offset, r: Float): CornerPoint? {
    val u = (prev - p) / (prev - p).getDistance()
    val v = (next - p) / (next - p).getDistance()
    val angle = acos((u.x * v.x + u.y * v.y).coerceIn(-1f, 1f))
    if (angle.isNaN() || angle < 1e-3f || angle > PI.toFloat() - 1e-3f) return null
    val bisector = (u + v) / (u + v).getDistance()
    val center = p + bisector * (r / sin(angle / 2))
    val t1 = p + u * (r / tan(angle / 2)) - center
    val t2 = p + v * (r / tan(angle / 2)) - center
    fun degrees(o: Offset) = Math.toDegrees(atan2(o.y, o.x).toDouble()).toFloat()
    return CornerPoint(PointF(center.x, center.y), degrees(t1), degrees(t2), r, t1.x * t2.y - t1.y * t2.x > 0)
}

private fun Path.corner(p: Offset, prev: Offset, next: Offset, r: Float, first: Boolean) {
    val c = if (r > 0f) cornerPoint(p, prev, next, r) else null
    if (c == null) {
        if (first) moveTo(p.x, p.y) else lineTo(p.x, p.y)
        return
    }
    var sweep = (c.endAngle - c.startAngle) % 360f
    if (sweep > 180f) sweep -= 360f else if (sweep < -180f) sweep += 360f
    val center = Offset(c.centerPoint.x, c.centerPoint.y)
    arcTo(Rect(center, c.radius), c.startAngle, if (c.isClockWise) abs(sweep) else -abs(sweep), first)
}
