// Stand-in for a list screen's sections: Header counts the items, Body lists them (up to the options' limit) and marks a clicked one as selected.
package sections

import W0.compose
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import options.ListOptions
import viewmodel.ListViewModel

object SectionsKt {
    @JvmStatic fun Header(viewModel: ListViewModel, composer: Composer, changed: Int) = compose(composer) {
        val items by viewModel.items.collectAsState()
        Text("${items.size} items")
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun Body(viewModel: ListViewModel, options: ListOptions, selected: MutableState<*>, composer: Composer, changed: Int) = compose(composer) {
        val items by viewModel.items.collectAsState()
        items.take(options.limit).forEach { item -> Text(item.toString(), Modifier.clickable { (selected as MutableState<Any?>).value = item }) }
    }
}
