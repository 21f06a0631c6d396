/*
 * Shows a tooltip bubble with a pointer aimed at a step's anchored element. The constructor reads
 * the pointer's base, length and tip radius from args. Render then picks a side of the element,
 * turns the pointer sizes into pixels, and builds one outline path by joining the rounded body
 * with the pointer. The mutable size and measurement states are handed to TooltipBubble, and the
 * position and outline are only worked out once those states hold values. present attaches
 * overlayView and remove detaches it.
 */
package app.overlay

import android.graphics.PointF
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation.AnimatedEntrance
import app.common.readStyle
import app.common.rememberOverlayBounds
import app.host.ActivityContext
import app.pointer.addHorizontalPointer
import app.pointer.addVerticalPointer
import app.presentation.ComposeRenderable
import app.presentation.OverlayPresenter
import app.presentation.PresentationException
import app.render.RenderContext
import app.step.LocalStep
import app.style.OverlayStyle
import app.transition.enterTransition
import app.transition.exitTransition
import app.view.OverlayViewHost
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing

/**
 * args may be null, and then every pointer value falls back to its default.
 */
class TooltipOverlay(
    args: Map<String, Any?>?,
    renderContext: RenderContext,
    activityContext: ActivityContext?,
) : OverlayPresenter, ComposeRenderable {
    /**
     * These values are in dp: Box applies them as padding, and the position logic subtracts them
     * from the element and overlay bounds.
     */
    companion object {
        /** Left and right inset from content bounds. */
        const val HORIZONTAL_INSET = 12f

        /** Top and bottom inset from content bounds. */
        const val VERTICAL_INSET = 24f

        /** Maximum width of the tooltip. */
        const val MAX_WIDTH = 400f
    }

    /** The overlay view representing tooltip visuals */
    val overlayView = OverlayViewHost(activityContext, renderContext)

    val style: OverlayStyle = readStyle("style", args)

    /** Width of the pointer base */
    val pointerBase: Float

    /** Length of the pointer */
    val pointerLength: Float

    /** Corner radius of the pointer, limited to what the pointer's shape can hold */
    val pointerCornerRadius: Float

    //region Construction

    init {
        // A missing or non-Boolean value counts as false; when it is true, all three pointer
        // values are 0.
        val hidePointer = args?.get("hidePointer") as? Boolean ?: false

        // Only a Double entry is read, so an Int in args falls back to the default.
        pointerBase = if (hidePointer) {
            0f
        } else {
            (args?.get("pointerBase") as? Double ?: 16.0).toFloat()
        }

        pointerLength = if (hidePointer) {
            0f
        } else {
            (args?.get("pointerLength") as? Double ?: 8.0).toFloat()
        }

        pointerCornerRadius = if (hidePointer) {
            0f
        } else {
            // The default of 0 gives a sharp pointer tip.
            val pc = (args?.get("pointerCornerRadius") as? Double ?: 0.0).toFloat()

            // Half the pointer as a right triangle: the tip sits at (0, length) and the base
            // corner at (base/2, 0).
            val pointerTopCorner = PointF(0f, pointerLength)
            val pointerBottomCorner = PointF(pointerBase / 2f, 0f)

            // With the defaults 16 and 8, this is atan2(8, 8) = π/4.
            val pointerAngle = atan2(pointerTopCorner.y, pointerBottomCorner.x).toDouble()

            // The base corner has y = 0, so this equals pointerLength.
            val pointerHeight = pointerTopCorner.y - pointerBottomCorner.y

            // The requested radius is capped by the largest radius the pointer's angle allows.
            min(
                pc,
                pointerHeight / (sin(pointerAngle - PI / 2) * 2 + 1 + 1f / cos(pointerAngle).toFloat()).toFloat()
            )
        }
    }

    //endregion

    //region Composition

    @Composable
    override fun Render(content: @Composable BoxScope.() -> Unit) {
        val step = LocalStep.current

        // anchor may be null; then the position stays UnresolvedPosition and offset is 0.
        val anchor = com.bumptech.glide.e_2.n(step)

        val overlayBounds = rememberOverlayBounds()

        val elementBounds = com.bumptech.glide.e_2.i(anchor, overlayBounds)

        // The gap between the element and the pointer tip; it is subtracted from every space
        // measurement below.
        val offset = (anchor?.offset ?: 0.0).toFloat()

        val contentMeasurements = remember { mutableStateOf<TooltipMeasurements?>(null) }

        val tooltipSize = remember { mutableStateOf<TooltipSize?>(null) }

        // This is keyed on anchor, so a new anchor resets it to false, which in turn re-keys the
        // position choice.
        val isMeasured = remember(anchor) { mutableStateOf(false) }

        val floatSpec = com.bumptech.glide.d_2.p(step)

        // Keyed on step; with no transition or no curve, the duration is 0, so corner radii change
        // at once instead of animating.
        val dpSpec = remember(step) {
            val transition = step.properties["stepTransitionAnimation"] as StepTransitionAnimation?
            val curve = transition?.curve
            if (transition == null || curve == null) {
                tween<Dp>(0, easing = LinearEasing)
            } else {
                // Each curve keeps the transition's duration and only changes the easing.
                when (curve) {
                    TransitionCurve.LINEAR -> tween<Dp>(transition.duration, easing = LinearEasing)
                    TransitionCurve.EASE_OUT -> tween<Dp>(transition.duration, easing = LinearOutSlowInEasing)
                    TransitionCurve.EASE_IN_OUT -> tween<Dp>(transition.duration, easing = FastOutSlowInEasing)
                    TransitionCurve.EASE_IN -> tween<Dp>(transition.duration, easing = FastOutLinearInEasing)
                }
            }
        }

        // These are read here because the position block is keyed only on anchor and measured, so
        // a size change alone does not re-run it.
        val size = tooltipSize.value
        val measured = isMeasured.value

        // Picks the side of the element the tooltip is shown on
        val position: TooltipPosition = remember(anchor, measured) {
            if (anchor != null && elementBounds != null && size != null) {
                // top and bottom are the free distances above and below the element, inside the
                // vertical insets.
                val top = elementBounds.top - VERTICAL_INSET
                val height = overlayBounds.height
                val bottom = height - VERTICAL_INSET - elementBounds.bottom
                // Example: overlay height 800, element 300–360, tooltip height 100, offset 8,
                // pointer 8 gives spaceAbove 276−116 = 160 and spaceBelow 416−116 = 300.
                val spaceAbove = top - size.height - offset - pointerLength
                val spaceBelow = bottom - size.height - offset - pointerLength
                val left = elementBounds.left - HORIZONTAL_INSET
                val right = overlayBounds.width - HORIZONTAL_INSET
                val spaceLeft = left - size.width - offset - pointerLength
                val spaceRight = right - elementBounds.right - size.width - offset - pointerLength
                // A side fits when its leftover space is positive; a tie at 0 does not fit.
                val fitsVertically = !(spaceAbove <= 0f && spaceBelow <= 0f)
                val fitsHorizontally = !(spaceLeft <= 0f && spaceRight <= 0f)
                // These heights are used only when nothing fits; then the tooltip height is
                // clamped between 48 + pointer and the overlay height minus both insets.
                val minHeight = 48 + pointerLength
                val maxHeight = height - 2 * VERTICAL_INSET
                val heightAbove = (top - offset - pointerLength).coerceIn(minHeight, maxHeight)
                val heightBelow = (bottom - offset - pointerLength).coerceIn(minHeight, maxHeight)

                val placement = anchor.placement
                // The requested placement wins only if that side has positive room.
                val preferred: TooltipPosition? = when {
                    placement == TooltipPlacement.TOP && spaceAbove > 0f -> TopPosition(null)
                    placement == TooltipPlacement.BOTTOM && spaceBelow > 0f -> BottomPosition(null)
                    placement == TooltipPlacement.LEFT && spaceLeft > 0f -> LeftPosition
                    placement == TooltipPlacement.RIGHT && spaceRight > 0f -> RightPosition
                    else -> null
                }

                // Otherwise vertical sides are tried first, then horizontal ones; ties go to
                // bottom or right. In the example above, 300 > 160, so the tooltip goes below.
                preferred ?: if (fitsVertically) {
                    if (spaceAbove > spaceBelow) TopPosition(null) else BottomPosition(null)
                } else if (fitsHorizontally) {
                    if (spaceLeft > spaceRight) LeftPosition else RightPosition
                } else if (spaceAbove > spaceBelow) {
                    TopPosition(heightAbove.dp)
                } else {
                    BottomPosition(heightBelow.dp)
                }
            } else {
                // The position stays unresolved until the anchor, element bounds and measured size
                // all exist.
                UnresolvedPosition
            }
        }

        val measurements = contentMeasurements.value
        val density = LocalDensity.current

        // Recomputed only when anchor or measurements change; a new position alone does not re-run
        // this.
        val settings = remember(anchor, measurements) {
            // A pointer on the top or bottom edge is limited by the horizontal room, and a side
            // pointer by the vertical room. Missing measurements give a limit of 0, which shrinks
            // the base to 0.
            val pointerBaseLimit: Dp? = if (position.isVertical) {
                measurements?.maxHorizontalPointerBase
            } else {
                measurements?.maxVerticalPointerBase
            }
            val limit = pointerBaseLimit?.value ?: 0f

            // An unresolved position draws no pointer: base, length and radius are all 0 px.
            val pointerBasePx = if (position == UnresolvedPosition) {
                0f
            } else {
                with(density) { min(pointerBase, limit).dp.toPx() }
            }
            val pointerLengthPx = if (position == UnresolvedPosition) {
                0f
            } else {
                with(density) { pointerLength.dp.toPx() }
            }
            val cornerRadiusPx = if (position == UnresolvedPosition) {
                0f
            } else {
                with(density) { pointerCornerRadius.dp.toPx() }
            }

            // Adds the room the rounded tip takes to the base width and compares the sum with the
            // limit in px. With radius 0, a base already capped to the limit gives false, because
            // the test is a strict less-than.
            val pointerFits = tan(atan2(pointerBasePx, pointerLengthPx / 2f) / 2f) * cornerRadiusPx * 2f +
                pointerBasePx < with(density) { limit.dp.toPx() }

            TooltipSettings(position, offset, pointerBasePx, pointerLengthPx, cornerRadiusPx, pointerFits)
        }

        // Outline of the tooltip: the body with its pointer
        val tooltipMeasurements = contentMeasurements.value
        // The path stays empty until measurements exist; TooltipBubble is still composed with it.
        val tooltipPath = Path()
        if (tooltipMeasurements != null) {
            val layoutDensity = LocalDensity.current
            val cornerRadius = tooltipMeasurements.cornerRadius
            val cornerRadiusPx = with(layoutDensity) { cornerRadius.toPx() }
            val horizontalOffsetPx = with(layoutDensity) { settings.horizontalOffset.value.toPx() }
            // minX keeps the pointer base clear of the body's rounded corner; maxX is the last
            // start point before the right corner.
            val minX = cornerRadiusPx + 0f
            val width = tooltipMeasurements.width
            val pointerBasePx = settings.pointerBase
            val maxWidth = max(width - pointerBasePx, 0f)
            var maxX = maxWidth - cornerRadiusPx
            val halfBase = settings.halfPointerBase
            // x is where the pointer base starts. Example: width 200, base 16, corner 8 gives minX
            // 8, maxX 176 and x = 92, which lies in range, so the pointer is centered.
            var x = width / 2 - halfBase + horizontalOffsetPx
            val tooltipPosition = settings.position
            val pointerLengthPx = settings.pointerLength

            val horizontalPointerOffset: Float
            // A side pointer sits on the body edge: the right edge (width − length) for Left and
            // the left edge for Right, where the body is shifted by the length.
            if (tooltipPosition is LeftPosition) {
                x = width - pointerLengthPx
                horizontalPointerOffset = 0f
            } else if (tooltipPosition is RightPosition) {
                x = pointerLengthPx
                horizontalPointerOffset = 0f
            } else if (x >= minX && x <= maxX) {
                tooltipPosition.alignHorizontally(PointerHorizontalAlignment.CENTER, false)
                horizontalPointerOffset = 0f
            } else if (x < minX) {
                horizontalPointerOffset = -halfBase
                if (x + halfBase >= (minX - 0f) / 2) {
                    tooltipPosition.alignHorizontally(PointerHorizontalAlignment.LEFT, false)
                    x = minX
                } else {
                    tooltipPosition.alignHorizontally(PointerHorizontalAlignment.LEFT, true)
                    x = 0f
                }
            } else if (x > maxX) {
                // The cutoff is midway between maxX and maxWidth (180 for 176 and 184). Past it,
                // the pointer goes fully to maxWidth with the flag true.
                if (x - halfBase <= maxWidth - (maxWidth - maxX) / 2) {
                    tooltipPosition.alignHorizontally(PointerHorizontalAlignment.RIGHT, false)
                } else {
                    tooltipPosition.alignHorizontally(PointerHorizontalAlignment.RIGHT, true)
                    maxX = maxWidth
                }
                x = maxX
                horizontalPointerOffset = halfBase
            } else {
                horizontalPointerOffset = 0f
            }

            // This is the same clamping along the vertical edge for side pointers. maxY is floored
            // at minX, so a short body never gives an inverted range.
            val verticalOffsetPx = with(layoutDensity) { settings.verticalOffset.value.toPx() }
            val height = tooltipMeasurements.height
            val maxHeight = max(height - pointerBasePx, 0f)
            val maxY = max(maxHeight - cornerRadiusPx, minX)
            val centeredY = verticalOffsetPx + (height / 2 - halfBase)
            val isTop = tooltipPosition is TopPosition

            // y starts at minX, which the non-flagged branch below keeps.
            var y = minX
            val verticalPointerOffset: Float
            if (isTop) {
                y = height - pointerLengthPx
                verticalPointerOffset = 0f
            } else if (tooltipPosition is BottomPosition) {
                y = pointerLengthPx
                verticalPointerOffset = 0f
            } else if (centeredY >= minX && centeredY <= maxY) {
                tooltipPosition.alignVertically(PointerVerticalAlignment.CENTER, false)
                y = centeredY
                verticalPointerOffset = 0f
            } else if (centeredY < minX) {
                verticalPointerOffset = -halfBase
                if (centeredY + halfBase >= (minX - 0f) / 2) {
                    tooltipPosition.alignVertically(PointerVerticalAlignment.TOP, false)
                } else {
                    tooltipPosition.alignVertically(PointerVerticalAlignment.TOP, true)
                    y = 0f
                }
            } else if (centeredY > maxY) {
                if (centeredY - halfBase <= maxHeight - (maxHeight - maxY) / 2) {
                    tooltipPosition.alignVertically(PointerVerticalAlignment.BOTTOM, false)
                    y = maxY
                } else {
                    tooltipPosition.alignVertically(PointerVerticalAlignment.BOTTOM, true)
                    y = maxHeight
                }
                verticalPointerOffset = halfBase
            } else {
                y = centeredY
                verticalPointerOffset = 0f
            }

            // Only the coordinate along the edge is animated: vertical pointers slide with
            // animatedX but use a fixed y, and side pointers do the reverse.
            val animatedX = animateFloatAsState(x, floatSpec)
            val animatedY = animateFloatAsState(y, floatSpec)
            val isBottom = tooltipPosition is BottomPosition
            // The shift is ±pointerLength toward the body for Top and Bottom, so switching sides
            // animates through 0.
            val verticalPointerShift = animateFloatAsState(
                if (isBottom) -pointerLengthPx else if (isTop) pointerLengthPx else 0f,
                floatSpec
            )
            val horizontalPointerShift = animateFloatAsState(
                if (tooltipPosition == RightPosition) {
                    -pointerLengthPx
                } else if (tooltipPosition == LeftPosition) {
                    pointerLengthPx
                } else {
                    0f
                },
                floatSpec
            )

            // The pointer is built at the origin and then moved to its spot on the edge.
            val pointerPath = Path()
            if (tooltipPosition.isVertical) {
                addVerticalPointer(pointerPath, settings, horizontalPointerOffset, verticalPointerShift.value, floatSpec)
                pointerPath.translate(Offset(animatedX.value, y))
            } else {
                addHorizontalPointer(pointerPath, settings, verticalPointerOffset, horizontalPointerShift.value, floatSpec)
                pointerPath.translate(Offset(x, animatedY.value))
            }

            // The radii are rebuilt only when pointerAlignment changes; each corner then animates
            // with dpSpec.
            val cornerRadii = remember(tooltipPosition.pointerAlignment.value) {
                tooltipPosition.cornerRadii(cornerRadius)
            }
            val topStart = animateDpAsState(cornerRadii.topStart, dpSpec)
            val topEnd = animateDpAsState(cornerRadii.topEnd, dpSpec)
            val bottomStart = animateDpAsState(cornerRadii.bottomStart, dpSpec)
            val bottomEnd = animateDpAsState(cornerRadii.bottomEnd, dpSpec)

            val bodyPath = Path()
            // The body gives up pointerLength on the pointer's axis. For Bottom and Right it is
            // shifted so the pointer fills the strip freed at the top or left.
            val bodySize = if (tooltipPosition.isVertical) {
                Size(width, height - pointerLengthPx)
            } else {
                Size(width - pointerLengthPx, height)
            }
            val bodyOffset = if (isBottom) {
                Offset(0f, pointerLengthPx)
            } else if (tooltipPosition is RightPosition) {
                Offset(pointerLengthPx, 0f)
            } else {
                Offset(0f, 0f)
            }
            val outlinePath = Path()
            // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart in that order, and
            // the layout direction mirrors start and end in right-to-left layouts.
            outlinePath.addOutline(
                RoundedCornerShape(topStart.value, topEnd.value, bottomEnd.value, bottomStart.value)
                    .createOutline(bodySize, LocalLayoutDirection.current, LocalDensity.current)
            )
            bodyPath.addPath(outlinePath, bodyOffset)
            // The union joins body and pointer into a single outline with no seam.
            tooltipPath.op(pointerPath, bodyPath, PathOperation.Union)
        }

        // This padding matches the insets subtracted in the position math, so the measured space
        // and the laid-out space agree.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = HORIZONTAL_INSET.dp, vertical = VERTICAL_INSET.dp)
        ) {
            AnimatedEntrance(enter = enterTransition(), exit = exitTransition()) {
                // The mutable states are passed as holders rather than values.
                TooltipBubble(
                    overlay = this@TooltipOverlay,
                    elementBounds = elementBounds,
                    tooltipSize = tooltipSize,
                    settings = settings,
                    overlayBounds = overlayBounds,
                    animationDpSpec = dpSpec,
                    position = position,
                    measurements = contentMeasurements,
                    isMeasured = isMeasured,
                    path = tooltipPath,
                    content = content,
                )
            }
        }
    }

    @Throws(PresentationException::class)
    override fun present() {
        // A false result from attach is reported as PresentationException with code 6.
        if (!overlayView.attach()) {
            throw PresentationException(6, "unable to create tooltip overlay view", null)
        }
    }

    override fun remove() {
        overlayView.detach()
    }

    //endregion
}
