// Shrunk lambda class of dialog bodies; kind 8 is the screen-capture dialog's card: header, then content.
package A1

import W0.compose
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.debugger.ScreenCaptureComposables
import app.overlay2.OverlayViewModel

class p0_2(
    private val viewModel: OverlayViewModel, private val capture: x6.a_2, private val nameState: MutableState<String>, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        check(kind == 8) { "dialog body kind $kind" }
        compose(composer) {
            val theme = H6.e_2.a_4.current
            Column(Modifier.background(Color(theme.a().toULong()), RoundedCornerShape(8.dp))) {
                ScreenCaptureComposables.ScreenCaptureHeader(viewModel, currentComposer, 0)
                ScreenCaptureComposables.ScreenCaptureContent(viewModel, capture, nameState, currentComposer, 0)
            }
        }
    }
}
