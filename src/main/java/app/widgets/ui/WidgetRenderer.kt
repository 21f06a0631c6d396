/*
 * Draws widgets: a group as a column of its widgets in order (DispatchingLambda kind 14), an item as its label, inside a
 * clickable box (the label then drawn by kind 15) when it has an action. A null modifier or action is one left at its default.
 */
package app.widgets.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.functions.DispatchingLambda
import app.widgets.Widget
import app.widgets.WidgetGroup
import app.widgets.WidgetItem

object WidgetRenderer {
    fun render(widget: Widget, modifier: Modifier?, onClick: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) =
        W0.compose(composer) {
            val m = modifier ?: Modifier
            when {
                widget is WidgetGroup -> Column(m) { DispatchingLambda(widget, 14)(currentComposer, 0) }
                onClick != null -> Box(m.clickable(onClick = onClick)) { DispatchingLambda(widget, 15)(currentComposer, 0) }
                else -> Text((widget as WidgetItem).label, m)
            }
        }
}
