// Shrunk name of the list divider composable: b = a Divider.
package pe

import W0.compose
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer

object b_2 {
    @JvmStatic fun b(composer: Composer, changed: Int) = compose(composer) { Divider() }
    /** m: whether two KeyEventType values are equal. */
    @JvmStatic fun m(type: Int, other: Int) = type == other
}
