// Shrunk lambda class of the screen-capture submit action: hands the capture and its edited name to the view model.
package x0

import androidx.compose.runtime.State
import app.overlay2.OverlayViewModel

class j_2(private val viewModel: OverlayViewModel, private val capture: x6.a_2, private val nameState: State<String>) : () -> Unit {
    override fun invoke() = viewModel.submitCapture(capture, nameState.value)
}
