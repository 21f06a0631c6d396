// Shrunk lambda class of semantics blocks; kind 1 describes the node with its text.
package B8

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class b_2(private val text: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        check(kind == 1) { "semantics kind $kind" }
        receiver.contentDescription = text
    }
}
