// Shrunk lambda class of restart scopes; kind 5 composes MessageRow again with its arguments.
package A1

import androidx.compose.runtime.Composer
import app.message.ui.MessageComposables
import messages.Message
import app.message.viewmodel.MessagesViewModel
import androidx.compose.runtime.updateChangedFlags

class q0_2(private val message: Message, private val navController: MessagesViewModel, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        check(kind == 5) { "restart kind $kind" }
        MessageComposables.MessageRow(message, navController, composer, updateChangedFlags(changed or 1))
    }
}
