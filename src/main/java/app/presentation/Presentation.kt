/*
 * What an experience step shows: overlays that put themselves on the activity and compose around the
 * step's content, and effects drawn together with those overlays.
 */
package app.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** A presentation could not be built or shown; code tells the kind of failure. */
class PresentationException(val code: Int, message: String, cause: Throwable?) : Exception(message, cause)

/** An overlay that is put on and taken off the screen. */
interface OverlayPresenter {
    @Throws(PresentationException::class)
    fun present()

    fun remove()
}

/** Composes itself around the step's content. */
interface ComposeRenderable {
    @Composable
    fun Render(content: @Composable BoxScope.() -> Unit)
}

/** An effect drawn together with the step's overlays. */
interface PresentationEffect {
    /** Whether the effect takes input. */
    val isInteractive: Boolean

    @Composable
    fun BoxScope.RenderWithEffect(zIndex: Boolean, overlays: @Composable BoxScope.() -> Unit)
}
