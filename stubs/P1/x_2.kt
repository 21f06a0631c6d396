// Shrunk name of Compose's TextFieldValue.
package P1

typealias x_2 = androidx.compose.ui.text.input.TextFieldValue
