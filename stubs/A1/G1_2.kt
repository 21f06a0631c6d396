// Shrunk lambda class of click actions; kind 4 copies a message's text to the clipboard.
package A1

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import messages.Message
import androidx.compose.ui.platform.ClipboardManager

class G1_2(private val context: Context, private val clipboard: ClipboardManager, private val message: Message, private val kind: Int) : () -> Unit {
    override fun invoke() {
        check(kind == 4) { "click kind $kind" }
        clipboard.setText(AnnotatedString(message.text))
    }
}
