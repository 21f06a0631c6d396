// Shrunk lambda class of a capture button's content: its text, centred and padded, in the given packed colour.
package M0

import W0.compose
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class U_2(private val dirty: Int, private val color: Long, private val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        compose(composer) { Text(text, Modifier.padding(horizontal = 16.dp, vertical = 10.dp), Color(color.toULong())) }
}
