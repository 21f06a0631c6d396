/*
 * The two parts of an entry row, called with an explicit composer from the list content.
 */
package entryviews

import W0.compose
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import entries.Entry

fun EntryStart(entry: Entry, composer: Composer, changed: Int) = compose(composer) { Text(entry.start) }

fun EntryEnd(entry: Entry, composer: Composer, changed: Int) =
    compose(composer) { Text(entry.end, Modifier.padding(start = 8.dp)) }
