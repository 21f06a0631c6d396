/*
 * The experience step being shown: its properties (stepTransitionAnimation, anchor...) and the
 * element a tooltip points at. LocalStep hands the step to the presentations composed for it.
 */
package app.step

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.geometry.Rect
import app.overlay.TooltipPlacement

class Step(val properties: Map<String, Any?>)

/**
 * @param bounds The element's bounds in the window, in dp; null while it is not found.
 * @param placement The side the tooltip should take when it has room there.
 * @param offset Gap between the element and the pointer tip, in dp.
 */
class StepAnchor(val bounds: Rect?, val placement: TooltipPlacement? = null, val offset: Double = 0.0)

val LocalStep = staticCompositionLocalOf<Step> { error("no step to render") }
