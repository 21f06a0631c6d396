/*
 * The content a screen hands its host's scaffold: the current value of its state.
 */
package screencontent

import W0.compose
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import screens.ScreenHost
import androidx.compose.runtime.MutableState

class StatusContent(private val state: MutableState<*>, private val host: ScreenHost, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) { Text(state.value.toString()) }
}
