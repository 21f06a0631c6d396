// Stands in for shrunk step helpers: p gives the Float animation spec of a step's transition.
package com.bumptech.glide

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import app.overlay.StepTransitionAnimation
import app.overlay.TransitionCurve
import app.step.Step

object d_2 {
    /** The transition's duration with its curve's easing; no transition or no curve gives 0 ms. */
    @JvmStatic
    fun p(step: Step): AnimationSpec<Float> {
        val transition = step.properties["stepTransitionAnimation"] as StepTransitionAnimation?
        val easing = when (transition?.curve) {
            null, TransitionCurve.LINEAR -> n0.B_2.d
            TransitionCurve.EASE_OUT -> n0.A_2.b
            TransitionCurve.EASE_IN_OUT -> n0.A_2.a
            TransitionCurve.EASE_IN -> n0.A_2.c
        }
        return tween(if (transition?.curve == null) 0 else transition.duration, easing = easing)
    }
}
