// Readable name of Modifier.padding(all).
package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Paddings {
    @JvmStatic fun apply(modifier: Modifier, all: Float) = modifier.padding(all.dp)
}
