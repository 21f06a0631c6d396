// Stands in for shrunk anchor helpers: n reads a step's anchor, i gives the anchored element's bounds in the overlay.
package com.bumptech.glide

import androidx.compose.ui.geometry.Rect
import app.step.Step
import app.step.StepAnchor

object e_2 {
    @JvmStatic
    fun n(step: Step): StepAnchor? = step.properties["anchor"] as? StepAnchor

    /** The element's bounds moved into the overlay's coordinates, in dp; null without an anchor or bounds. */
    @JvmStatic
    fun i(anchor: StepAnchor?, overlayBounds: Rect): Rect? = anchor?.bounds?.translate(-overlayBounds.left, -overlayBounds.top)
}
