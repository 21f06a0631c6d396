// Shrunk lambda class of button contents; kind 1 is a Material button's row: button text style, minimum size, content padding, centred content.
package G0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import W0.compose
import W0.lambda

class g_2(private val padding: PaddingValues, private val content: Any, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 1 is built in this stub; any other kind throws IllegalStateException here
        // rather than running its own content.
        check(kind == 1) { "button content kind $kind" }
        compose(composer) {
            ProvideTextStyle(MaterialTheme.typography.button) {
                Row(
                    Modifier.defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight).padding(padding),
                    Arrangement.Center, Alignment.CenterVertically, lambda<@Composable RowScope.() -> Unit>(content)
                )
            }
        }
    }
}
