// Kind 1: reruns the sticky column.
package layoutlambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util2.GeneralUtils
import androidx.compose.runtime.updateChangedFlags

class ListRestart(val modifier: Modifier, val items: List<*>, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?) =
        GeneralUtils.stickyItemsLayout(modifier, items, composer as Composer, updateChangedFlags(changed or 1))
}
