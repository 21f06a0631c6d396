// What an overlay view composes: the step's content, with the step provided as LocalStep.
package app.render

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.step.LocalStep
import app.step.Step

class RenderContext(val step: Step, private val content: @Composable () -> Unit) {
    @Composable
    fun Content() = CompositionLocalProvider(LocalStep provides step, content = content)
}
