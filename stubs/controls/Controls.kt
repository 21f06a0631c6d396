// Readable names of the screens' controls: the navigation (back) button, the list divider and a section header (joined to app.util2 and pe.b_2).
package controls

import W0.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util2.BackButton
import app.util2.LabelText

object Buttons {
    /** The back button, shown only while [visible]. */
    @JvmStatic fun navigationButton(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, visible: Boolean) =
        compose(composer) { BackButton(modifier, onClick, visible) }
}

object Dividers {
    @JvmStatic fun divider(composer: Composer, changed: Int) = pe.b_2.b(composer, changed)
}

object Headers {
    @JvmStatic fun header(modifier: Modifier, text: String, composer: Composer, changed: Int) = compose(composer) { LabelText(modifier, text) }
}
