// Shrunk lambda class of row contents; kind 2 is a text button's label in the app colours' content colour.
package B0

import W0.compose
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import theme.AppColors

class N0_2(private val kind: Int, private val text: String, private val colors: AppColors) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        check(kind == 2) { "row content kind $kind" }
        compose(composer) { Text(text, color = colors.content()) }
    }
}
