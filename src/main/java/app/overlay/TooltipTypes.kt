// The tooltip's sides, sizes and pointer settings, and the step values it reads.
package app.overlay

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class TooltipPlacement { TOP, BOTTOM, LEFT, RIGHT }

enum class PointerHorizontalAlignment { LEFT, CENTER, RIGHT }

enum class PointerVerticalAlignment { TOP, CENTER, BOTTOM }

enum class TransitionCurve { LINEAR, EASE_OUT, EASE_IN_OUT, EASE_IN }

enum class EffectPresentationStyle { CONFETTI }

/** A step's transition: duration in ms, and its curve (none means no animation). */
class StepTransitionAnimation(val duration: Int, val curve: TransitionCurve?)

/** Measured size of the tooltip body without its pointer, in dp. */
data class TooltipSize(val width: Float, val height: Float)

/**
 * Measured tooltip with its pointer strip: width and height in px, the body's corner radius, and the
 * room a pointer base has along a horizontal and along a vertical edge between the corners.
 */
data class TooltipMeasurements(
    val width: Float,
    val height: Float,
    val cornerRadius: Dp,
    val maxHorizontalPointerBase: Dp,
    val maxVerticalPointerBase: Dp,
)

data class CornerRadii(val topStart: Dp, val topEnd: Dp, val bottomStart: Dp, val bottomEnd: Dp)

/** Where the pointer sits along its edge, and whether it is pushed into the corner. */
data class PointerAlignment(val alignment: Enum<*>, val inCorner: Boolean)

/** The side of the element the tooltip takes; isVertical when it is above or below. */
sealed class TooltipPosition(val isVertical: Boolean) {
    val pointerAlignment = mutableStateOf(PointerAlignment(PointerHorizontalAlignment.CENTER, false))

    fun alignHorizontally(alignment: PointerHorizontalAlignment, inCorner: Boolean) {
        pointerAlignment.value = PointerAlignment(alignment, inCorner)
    }

    fun alignVertically(alignment: PointerVerticalAlignment, inCorner: Boolean) {
        pointerAlignment.value = PointerAlignment(alignment, inCorner)
    }

    /** The body's corners: the one the pointer is pushed into is square. */
    fun cornerRadii(radius: Dp): CornerRadii {
        val (alignment, inCorner) = pointerAlignment.value
        fun r(corner: Enum<*>) = if (inCorner && alignment == corner) 0.dp else radius
        return when (this) {
            is TopPosition -> CornerRadii(radius, radius, r(PointerHorizontalAlignment.LEFT), r(PointerHorizontalAlignment.RIGHT))
            is BottomPosition -> CornerRadii(r(PointerHorizontalAlignment.LEFT), r(PointerHorizontalAlignment.RIGHT), radius, radius)
            LeftPosition -> CornerRadii(radius, r(PointerVerticalAlignment.TOP), radius, r(PointerVerticalAlignment.BOTTOM))
            RightPosition -> CornerRadii(r(PointerVerticalAlignment.TOP), radius, r(PointerVerticalAlignment.BOTTOM), radius)
            UnresolvedPosition -> CornerRadii(radius, radius, radius, radius)
        }
    }
}

/** Above the element; maxHeight limits the body when no side has room. */
class TopPosition(val maxHeight: Dp?) : TooltipPosition(true)

/** Below the element; maxHeight limits the body when no side has room. */
class BottomPosition(val maxHeight: Dp?) : TooltipPosition(true)

object LeftPosition : TooltipPosition(false)

object RightPosition : TooltipPosition(false)

/** Not placed yet: the tooltip is measured but not shown. */
object UnresolvedPosition : TooltipPosition(true)

/**
 * Pointer sizes in px for the chosen position. horizontalOffset and verticalOffset are how far the
 * element's centre lies from the tooltip's centre once placed, so the pointer can aim at it.
 */
class TooltipSettings(
    val position: TooltipPosition,
    val offset: Float,
    val pointerBase: Float,
    val pointerLength: Float,
    val pointerCornerRadius: Float,
    val pointerFits: Boolean,
) {
    val halfPointerBase = pointerBase / 2f
    val horizontalOffset = mutableStateOf(0.dp)
    val verticalOffset = mutableStateOf(0.dp)
}
