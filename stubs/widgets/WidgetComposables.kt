// Stand-ins for small widgets: a toggle (Material Switch), an entry row (its two parts, entryviews) and a message text.
package widgets

import W0.compose
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.util2.DescriptionText
import entries.Entry
import entries.EntryState
import entryviews.EntryEnd
import entryviews.EntryStart

/**
 * Draws a Switch, a Row of EntryStart then EntryEnd, or a DescriptionText; state, flag and changed
 * go unused.
 */
object WidgetComposables {
    @JvmStatic fun toggle(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, checked: Boolean) =
        compose(composer) { Switch(checked, { onClick() }, modifier) }

    @JvmStatic fun entry(entry: Entry, state: EntryState, flag: Boolean, composer: Composer, changed: Int) =
        compose(composer) { Row { EntryStart(entry, currentComposer, 0); EntryEnd(entry, currentComposer, 0) } }

    @JvmStatic fun message(modifier: Modifier?, text: String, composer: Composer, changed: Int) =
        compose(composer) { DescriptionText(modifier ?: Modifier, text) }
}
