/*
 * Renders one lazy-list row in one of two styles picked by variant, and reinterprets the loosely
 * typed constructor arguments to match. Variant 0 draws plain labels as one grouped card on the
 * theme surface. The other variant passes an app entry and its selection state to EntryRow,
 * together with an action bound to the view model.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.debugger2.EntryListState
import app.model.AppEntry
import app.modifiers.conditional
import app.overlay2.AppViewModel
import app.ui.actions.ViewModelAction
import app.ui.components.EntryRow
import app.ui.theme.AppColors
import app.util2.LabelText

class PagedListItemContent(
    private val labels: List<*>,
    private val entries: Any,
    private val theme: Any,
    private val variant: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> with(scope) {
                // These casts throw ClassCastException if the constructor arguments do not have
                // the types variant 0 expects; the casts in the other branch behave the same way.
                val value = labels[index] as String
                val log = entries as SnapshotStateList<*>
                val colors = theme as AppColors
                Row(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .animateItem()
                        .conditional(index == 0, ConditionalPaddingModifier.paddingStart)
                        .conditional(index == log.size - 1, ConditionalPaddingModifier.paddingEnd)
                        .background(colors.surface)
                        .padding(horizontal = 12.dp),
                ) {
                    Column {
                        LabelText(Modifier.padding(vertical = 8.dp), value)
                        // No divider after the last entry
                        if (index < log.size - 1) {
                            Divider(color = colors.onSurface.copy(alpha = 0.5f))
                        }
                    }
                }
            }

            else -> with(scope) {
                val entry = labels[index] as AppEntry
                val state = entries as EntryListState
                val action = ViewModelAction(theme as AppViewModel, 2)
                EntryRow(entry, state.selection, action)
            }
        }
    }
}
