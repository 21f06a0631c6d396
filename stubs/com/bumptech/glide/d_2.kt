// Shrunk name of a class that merged the Dialog composable (a) and a step helper (p: the Float animation spec of a step's transition).
package com.bumptech.glide

import W0.compose
import W0.lambda
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.overlay.StepTransitionAnimation
import app.overlay.TransitionCurve
import app.step.Step
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing

object d_2 {
    @JvmStatic fun a(onDismissRequest: () -> Any?, properties: DialogProperties?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { Dialog({ onDismissRequest() }, properties ?: DialogProperties(), lambda<@Composable () -> Unit>(content)) }

    /** The transition's duration with its curve's easing; no transition or no curve gives 0 ms. */
    @JvmStatic
    fun p(step: Step): AnimationSpec<Float> {
        val transition = step.properties["stepTransitionAnimation"] as StepTransitionAnimation?
        val easing = when (transition?.curve) {
            null, TransitionCurve.LINEAR -> LinearEasing
            TransitionCurve.EASE_OUT -> LinearOutSlowInEasing
            TransitionCurve.EASE_IN_OUT -> FastOutSlowInEasing
            TransitionCurve.EASE_IN -> FastOutLinearInEasing
        }
        return tween(if (transition?.curve == null) 0 else transition.duration, easing = easing)
    }
}
