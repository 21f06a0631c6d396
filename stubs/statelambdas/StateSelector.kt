// Kind 12: whether the last focused field is this field.
package statelambdas

import androidx.compose.runtime.State
import forms.FieldState
import forms.FormField

class StateSelector(val kind: Int, val focused: State<FieldState?>, val field: FormField) : () -> Any? {
    override fun invoke(): Any? = focused.value?.id == field.id
}
