// Stands in for Compose's AbstractComposeView (Android-only, absent from the desktop jars): Content(composer, changed) is what
// its composition shows.
package A1

import androidx.compose.runtime.Composer

abstract class b_2 {
    abstract fun Content(composer: Composer, changed: Int)
}
