// Shrunk lambda class of contents given one scope or value: kind 2 is a text button's label in the app colours' content colour, kind 13 a snackbar host's snackbar.
package B0

import W0.compose
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import theme.AppColors

class N0_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            2 -> compose(composer) { Text(first as String, color = (second as AppColors).content()) }
            13 -> compose(composer) { Snackbar(scope as SnackbarData) }
            else -> error("content kind $kind")
        }
    }
}
