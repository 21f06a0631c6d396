// A text field's keyboard options and actions, turned into Compose's.
package textinput

/** Keyboard type and IME action codes as KeyboardType and ImeAction hold them; mask: defaults left. */
class KeyboardOptions(val keyboardType: Int, val imeAction: Int, val defaults: Int) {
    fun toReal() = androidx.compose.foundation.text.KeyboardOptions(
        keyboardType = with(androidx.compose.ui.text.input.KeyboardType) { listOf(Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)[keyboardType - 1] },
        imeAction = with(androidx.compose.ui.text.input.ImeAction) { listOf(None, Default, Go, Search, Send, Previous, Next, Done)[imeAction] })
    companion object { @JvmField val Default = androidx.compose.foundation.text.KeyboardOptions.Default }
}

/** onDone and onNext actions; mask: defaults left. */
class KeyboardActions(val onDone: (Any?) -> Any?, val onNext: (Any?) -> Any?, val onGo: ((Any?) -> Any?)?, val defaults: Int) {
    fun toReal() = androidx.compose.foundation.text.KeyboardActions(onDone = { onDone(this) }, onNext = { onNext(this) })
    companion object { @JvmField val Default = androidx.compose.foundation.text.KeyboardActions.Default }
}
