/*
 * Draws the other overlays and then a confetti layer on top, and it never takes input. Its
 * arguments are checked when it is built: presentationStyle must be "confetti", duration defaults
 * to 2000, and intensity accepts a Double or an Int, otherwise 1.0.
 */
package app.overlay

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.common.readInt
import app.common.readStyle
import app.confetti.Confetti
import app.presentation.PresentationEffect
import app.presentation.PresentationException
import app.style.OverlayStyle

/**
 * Presentation effect that shows confetti.
 */
class ConfettiEffect(args: Map<String, Any?>?) : PresentationEffect {
    /** The presentation style of the effects. */
    val presentationStyle: EffectPresentationStyle = (args?.get("presentationStyle") as? String).let { style ->
        if (style == "confetti") {
            EffectPresentationStyle.CONFETTI
        } else {
            // A missing style or any other string fails construction with code 6.
            throw PresentationException(6, "invalid effects presentation style: $style", null)
        }
    }

    /** The duration of the confetti effect. */
    val duration: Int = readInt("duration", args)?.toInt() ?: 2000

    /** The intensity of the effects. */
    val intensity: Double =
        (args?.get("intensity") ?: 1.0).let {
            // A missing entry or any other type gives 1.0; an Int is widened.
            when (it) {
                is Double -> it
                is Int -> it.toDouble()
                else -> 1.0
            }
        }

    /** The style of the effects. */
    val style: OverlayStyle = readStyle("style", args)

    //region BuildContent

    override val isInteractive: Boolean
        get() = false

    @Composable
    override fun BoxScope.RenderWithEffect(
        zIndex: Boolean,
        overlays: @Composable BoxScope.() -> Unit,
    ) {
        // The overlays come first, so the confetti is composed after them and draws above them in
        // the Box.
        overlays()
        // The presentation style has to be confetti for the class to reach this point.
        if (presentationStyle == EffectPresentationStyle.CONFETTI) {
            Confetti(style = style, duration = duration, intensity = intensity)
        }
    }

    //endregion
}
