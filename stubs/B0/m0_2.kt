// Stands in for foundation's text field state: a() the handles shown, c the software keyboard, d() the text layout (null until laid out).
package B0

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextLayoutResult

class m0_2(@JvmField val c: SoftwareKeyboardController?) {
    var handleState = Y_2.None
    var layoutResult: TextLayoutResult? = null

    fun a() = handleState
    fun d() = layoutResult
}
