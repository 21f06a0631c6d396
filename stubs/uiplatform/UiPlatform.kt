// Readable names of the platform locals, a content slot, the input field's restart block and state-writing callbacks.
package uiplatform

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import app.util2.GeneralUtils.renderInputField
import forms.FieldContent
import forms.FormField
import androidx.compose.runtime.updateChangedFlags

/** Kind 15: draws the content. */
class ContentSlot(val content: FieldContent, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = imagecontent.ContentRenderer.render(content, null, null, composer, 0, 3)
}

/** Kind 28: reruns the input field. */
class FieldRestart(val field: FormField, val modifier: Modifier, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?) = field.renderInputField(modifier, composer as Composer, updateChangedFlags(changed or 1))
}

/** Kind 8: the bounds of the positioned layout into state (an android Rect); kind 9: the value itself. */
class StateUpdate(val state: MutableState<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = if (kind == 8) (value as LayoutCoordinates).boundsInWindow().let {
            android.graphics.Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
        } else value
    }
}
