/*
 * Draws one fixed, non-interactive lazy-list row chosen by an integer variant: either blank
 * spacing of three sizes or one of two padded text messages read from string resources. The spacer
 * instances are shared through the companion, while callers build the text variants on demand.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.R
import app.util2.DescriptionText
import app.util2.LabelText

class SpacerItemContent(private val variant: Int) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Variants 0 to 2 only reserve space. Variant 3 shows the no_apps_text resource as a
        // label. Any other value, such as 4, shows no_app_selected as description text with the
        // same padding.
        when (variant) {
            0 -> {
                Spacer(Modifier.padding(16.dp))
            }
            1 -> {
                Spacer(Modifier.height(88.dp))
            }
            2 -> {
                Spacer(Modifier.padding(bottom = 16.dp))
            }
            3 -> {
                val modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 16.dp)
                val string = LocalContext.current.getString(R.string.no_apps_text)
                LabelText(modifier, string)
            }
            else -> {
                val modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 16.dp)
                val string = LocalContext.current.getString(R.string.no_app_selected)
                DescriptionText(modifier, string)
            }
        }
    }

    companion object {
        val spacerSmall = SpacerItemContent(0)
        val spacerLarge = SpacerItemContent(1)
        val paddedSpacer = SpacerItemContent(2)
    }
}
