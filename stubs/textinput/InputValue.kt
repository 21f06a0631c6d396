// Readable name of a text field's value: TextFieldValue.
package textinput

typealias InputValue = androidx.compose.ui.text.input.TextFieldValue
