/*
 * One message of the message list: its title and first line; a click opens it in the host. Its
 * restart scope is a ComposableLambda of kind 0 holding the same arguments.
 */
package app.message.ui

import W0.compose
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.a_2
import messages.Message
import app.message.viewmodel.MessagesViewModel

fun MessageItem(scope: a_2, index: Int, message: Message, host: MessagesViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1_288_514_606)
    compose(composer) { MessageItemRow(scope, message, host) }
    composer.endRestartGroup()?.updateScope(ComposableLambda(scope, index, message, host, changed, 0))
}

@Composable
private fun MessageItemRow(scope: a_2, message: Message, host: MessagesViewModel) {
    val modifier = a_2.b(scope, Modifier).clickable { host.open(message) }.padding(horizontal = 20.dp, vertical = 8.dp)
    Column(modifier) {
        Text(message.title, fontWeight = FontWeight.Bold)
        Text(message.text, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
