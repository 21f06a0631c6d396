/*
 * A label heading a group of the message list.
 */
package labels

import W0.compose
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.message.viewmodel.MessagesViewModel

/**
 * Draws a group's label as bold text, padded 20 dp at the sides and 8 dp above and below, through
 * compose with the given composer; the scope, host and changed arguments are not read.
 */
fun LabelItem(scope: androidx.compose.foundation.lazy.a_2, label: String, host: MessagesViewModel, composer: Composer, changed: Int) =
    compose(composer) { Text(label, Modifier.padding(horizontal = 20.dp, vertical = 8.dp), fontWeight = FontWeight.Bold) }
