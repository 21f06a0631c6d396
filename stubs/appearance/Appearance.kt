// Readable name of isSystemInDarkTheme.
package appearance

import W0.compose
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer

object Appearance {
    @JvmStatic fun isDarkTheme(composer: Composer): Boolean = compose(composer) { isSystemInDarkTheme() }
}
