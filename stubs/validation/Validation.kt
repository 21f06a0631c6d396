// The composition local holding the form's validator, and the loading divider's restart block.
package validation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import app.util2.GeneralUtils
import forms.FormValidator
import androidx.compose.runtime.updateChangedFlags

object ValidationLocals {
    @JvmField val localValidator = staticCompositionLocalOf { FormValidator() }
}

/** Kind 1: reruns the loading divider. */
class IndexRestart(val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?) =
        GeneralUtils.showLoadingIndicator(composer as Composer, updateChangedFlags(changed or 1))
}
