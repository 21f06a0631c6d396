/*
 * A box's corner listing status items: a dot, selected while any item is active, then each item's
 * name, in the content colour when active and faded when not.
 */
package statusviews

import W0.compose
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import status.StatusItem

fun StatusBox(scope: BoxScope, anyActive: Boolean, items: List<*>, composer: Composer, changed: Int) = compose(composer) {
    Column(with(scope) { Modifier.align(Alignment.TopEnd) }) {
        val dot = if (anyActive) Color(0xFF2E7D32) else Color.Gray
        Column(Modifier.size(8.dp).background(dot, CircleShape).semantics { selected = anyActive }) {}
        for (item in items) {
            item as StatusItem
            Text(item.name, color = if (item.isActive()) Color.Unspecified else Color.Gray)
        }
    }
}
