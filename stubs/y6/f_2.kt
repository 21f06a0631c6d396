// Shrunk holder of constant composables: a = the screen-capture name field's label.
package y6

import W0.compose
import androidx.compose.material.Text
import androidx.compose.runtime.Composer

object f_2 {
    @JvmField val a: (Composer, Int) -> Unit = { composer, _ -> compose(composer) { Text("Name") } }
}
