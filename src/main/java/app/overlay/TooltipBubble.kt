/*
 * The tooltip's bubble: the step's content inside the style's padding, drawn over the outline path,
 * with a strip on the pointer's side for the pointer. It reports its sizes to the overlay's states,
 * places itself beside the element on the chosen side (kept inside the overlay), and tells the
 * settings how far the element's centre is from its own so the pointer aims at the element.
 */
package app.overlay

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

@Composable
fun TooltipBubble(
    overlay: TooltipOverlay,
    elementBounds: Rect?,
    tooltipSize: MutableState<TooltipSize?>,
    settings: TooltipSettings,
    overlayBounds: Rect,
    animationDpSpec: AnimationSpec<Dp>,
    position: TooltipPosition,
    measurements: MutableState<TooltipMeasurements?>,
    isMeasured: MutableState<Boolean>,
    path: Path,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    val style = overlay.style
    // The bubble's last measured size in pixels; it is null until onSizeChanged first runs.
    val measured = measurements.value
    // The bubble lives inside the overlay's insets, so the element is moved into that space.
    val element = elementBounds?.translate(-TooltipOverlay.HORIZONTAL_INSET, -TooltipOverlay.VERTICAL_INSET)
    // Until the size, the element and a side are all known, topLeft stays at zero and the bubble
    // is drawn with alpha 0. It is still measured there, which later makes it resolved.
    val resolved = measured != null && element != null && position != UnresolvedPosition
    var topLeft = Offset.Zero
    if (resolved) {
        // The size is converted to dp values so that it shares units with the element's bounds;
        // the offsets below read these numbers as dp.
        val w = with(density) { measured!!.width.toDp().value }
        val h = with(density) { measured!!.height.toDp().value }
        val gap = settings.offset
        // This centres the bubble on the element and keeps it within the insets. For example,
        // centre 100, w 240 and overlay width 360 with inset 16 give 100 − 120 = −20, which is
        // clamped into 0..88, so x is 0. The max with 0 keeps the range valid when the bubble is
        // wider than the space.
        val x = (element!!.center.x - w / 2).coerceIn(0f, max(overlayBounds.width - 2 * TooltipOverlay.HORIZONTAL_INSET - w, 0f))
        val y = (element.center.y - h / 2).coerceIn(0f, max(overlayBounds.height - 2 * TooltipOverlay.VERTICAL_INSET - h, 0f))
        // Top and bottom use the clamped x and stack the bubble above or below the element, with
        // gap between them. Left and right use the clamped y.
        topLeft = when (position) {
            is TopPosition -> Offset(x, element.top - gap - h)
            is BottomPosition -> Offset(x, element.bottom + gap)
            // Any position not matched above, RightPosition included, places the bubble to the
            // element's right.
            LeftPosition -> Offset(element.left - gap - w, y)
            else -> Offset(element.right + gap, y)
        }
        // This runs only after a composition is applied. The offsets are zero unless clamping
        // moved the bubble; in the example above, the horizontal offset is 100 − 0 − 120 = −20 dp.
        SideEffect {
            settings.horizontalOffset.value = (element.center.x - topLeft.x - w / 2).dp
            settings.verticalOffset.value = (element.center.y - topLeft.y - h / 2).dp
        }
    }
    // The bubble moves toward each new topLeft by the given spec instead of jumping there.
    val x = animateDpAsState(topLeft.x.dp, animationDpSpec)
    val y = animateDpAsState(topLeft.y.dp, animationDpSpec)
    val strip = with(density) { settings.pointerLength.toDp() }
    // Only top and bottom positions cap the height; left and right leave it unbounded.
    val maxHeight = (position as? TopPosition)?.maxHeight ?: (position as? BottomPosition)?.maxHeight ?: Dp.Infinity

    Box(
        Modifier
            .offset(x.value, y.value)
            .alpha(if (resolved) 1f else 0f)
            .widthIn(max = TooltipOverlay.MAX_WIDTH.dp)
            .onSizeChanged {
                // The inner width and height remove one corner radius from each side and stop at
                // zero for a bubble smaller than two radii.
                val r = style.cornerRadius
                measurements.value = TooltipMeasurements(
                    it.width.toFloat(), it.height.toFloat(), r,
                    with(density) { (it.width.toDp() - r * 2).coerceAtLeast(0.dp) },
                    with(density) { (it.height.toDp() - r * 2).coerceAtLeast(0.dp) },
                )
                // This flag is set on every size change, after the measurements it depends on.
                isMeasured.value = true
            }
            .drawBehind { drawPath(path, style.backgroundColor) }
            .absolutePadding(
                left = if (position == RightPosition) strip else 0.dp,
                top = if (position is BottomPosition) strip else 0.dp,
                right = if (position == LeftPosition) strip else 0.dp,
                bottom = if (position is TopPosition) strip else 0.dp,
            )
    ) {
        // The content scrolls once it is taller than maxHeight. Padding is applied inside the
        // scroll, so it scrolls with the content, and tooltipSize reports the scrolled box's size.
        Box(
            Modifier
                .heightIn(max = maxHeight)
                .onSizeChanged { tooltipSize.value = with(density) { TooltipSize(it.width.toDp().value, it.height.toDp().value) } }
                .verticalScroll(rememberScrollState())
                .padding(style.padding),
            content = content,
        )
    }
}
