// Shrunk name of stringResource: r reads string id from the context's resources.
package qe

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

object h_2 {
    @JvmStatic fun r(composer: Composer, id: Int): String = composer.consume(LocalContext).getString(id)
}
