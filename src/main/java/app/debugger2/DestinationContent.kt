/*
 * Content of the destinations that read the view model: 0 Home (the main menu), 1 Apps (the app
 * entries, or no_apps_text), 2 Settings (the selected app's labels) and 3 Logs (the selected app's
 * log as an item detail). Settings and Logs show no_app_selected until an app is selected.
 */
package app.debugger2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.model.DetailItem
import app.overlay2.AppViewModel
import app.ui.components.ListPage
import app.ui.screens.PagedListItemContent
import app.ui.screens.SpacerItemContent
import app.ui.screens.renderItem
import app.ui.screens.screen
import app.ui.theme.LocalAppColors

class DestinationContent(
    private val viewModel: AppViewModel,
    private val navController: NavHostController,
    private val variant: Int,
) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val selected = viewModel.selection.value
        when {
            variant == 0 -> screen(viewModel, navController)
            variant == 1 -> {
                val apps = viewModel.entries.toList()
                val state = EntryListState(selected)
                ListPage(navController) {
                    if (apps.isEmpty()) item { SpacerItemContent(3)(this) }
                    items(apps.size) { PagedListItemContent(apps, state, viewModel, 1)(this, it) }
                }
            }
            selected == null -> ListPage(navController) { item { SpacerItemContent(4)(this) } }
            variant == 2 -> {
                val labels = remember(selected) { mutableStateListOf(selected.name, selected.packageName) }
                val colors = LocalAppColors.current
                ListPage(navController) {
                    items(labels.size) { PagedListItemContent(labels, labels, colors, 0)(this, it) }
                }
            }
            else -> renderItem(remember(selected) { DetailItem(selected.name, selected.log) }, navController)
        }
    }
}
