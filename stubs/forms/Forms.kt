// Stands in for the form library: fields, their input state and a validator that checks each field's text.
package forms

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

enum class InputType { TEXT, NAME, ADDRESS, NUMBER, EMAIL, PHONE, URL }

/** Style of a field, a label or an error block; colours are "#rrggbb" or "#light,#dark". */
class FieldStyle(
    val borderColor: String? = null, val borderWidth: Double? = null, val cornerRadius: Int = 0,
    val backgroundColor: String? = null, val textColor: String? = null, val fontSize: Float? = null,
    val alignment: String? = null, val margin: Float? = null, val padding: Float = 0f,
    val height: Float? = null, val shadow: Float? = null,
)

class FieldContent(val text: String?, val style: FieldStyle = FieldStyle())

class FormField(
    val id: String, val title: String?, val inputType: InputType = InputType.TEXT, val required: Boolean = false,
    val lines: Int = 1, val style: FieldStyle = FieldStyle(), val containerStyle: FieldStyle = FieldStyle(),
    val errorContent: FieldContent? = null, val placeholder: FieldContent? = null, val cursorColor: String? = null,
)

open class FieldState(val id: String) {
    var focused = false
}

class TextFieldState(id: String) : FieldState(id) {
    val text: MutableState<String> = mutableStateOf("")
}

class FormValidator {
    val stateById = LinkedHashMap<String, FieldState>()

    fun register(field: FormField) { stateById.getOrPut(field.id) { TextFieldState(field.id) } }

    fun states(): Collection<FieldState> = stateById.values

    /** A required field must not be blank; a filled field must match its input type. */
    fun hasError(field: FormField): Boolean {
        val text = (stateById[field.id] as? TextFieldState)?.text?.value?.trim() ?: ""
        if (text.isEmpty()) return field.required
        val pattern = when (field.inputType) {
            InputType.NUMBER -> "-?\\d+([.,]\\d+)?"
            InputType.EMAIL -> "[^@\\s]+@[^@\\s]+\\.[^@\\s]+"
            InputType.PHONE -> "\\+?[\\d ()-]{5,}"
            InputType.URL -> "(https?://)?[\\w-]+(\\.[\\w-]+)+(/\\S*)?"
            else -> return false
        }
        return !Regex(pattern).matches(text)
    }
}
