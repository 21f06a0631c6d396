/*
 * Building blocks of the panel's screens: route registration, a list page with a back button, a
 * scrollbar for lazy lists and the row of one app entry.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.model.AppEntry
import app.routes.Route
import app.ui.theme.LocalAppColors
import app.util2.BackButton
import app.util2.DescriptionText
import app.util2.ItemText

fun NavGraphBuilder.composableRoute(route: Route, content: @Composable (NavBackStackEntry) -> Unit) =
    composable(route.route) { content(it) }

/** A full-size list under the top 56 dp, with a back button that pops the stack. */
@Composable
fun ListPage(navController: NavHostController, content: LazyListScope.() -> Unit) {
    val state = rememberLazyListState()
    LazyColumn(
        Modifier.fillMaxSize().background(LocalAppColors.current.background).verticalScrollbar(state)
            .padding(start = 16.dp, end = 16.dp, top = 56.dp),
        state,
        content = content,
    )
    BackButton(Modifier.padding(start = 8.dp, top = 12.dp), { navController.popBackStack() }, true)
}

/** Draws a thumb at the right edge whose length and place follow the visible share of the list. */
fun Modifier.verticalScrollbar(state: LazyListState): Modifier = drawWithContent {
    drawContent()
    val info = state.layoutInfo
    val total = info.totalItemsCount
    val visible = info.visibleItemsInfo.size
    if (visible in 1 until total) {
        val width = 4.dp.toPx()
        drawRect(
            Color.Gray.copy(alpha = 0.5f),
            Offset(size.width - width, size.height * state.firstVisibleItemIndex / total),
            Size(width, size.height * visible / total),
        )
    }
}

/** One app: a radio mark that shows whether it is [selection]; a tap hands the entry to [action]. */
@Composable
fun EntryRow(entry: AppEntry, selection: AppEntry?, action: (AppEntry) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { action(entry) }.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(entry == selection, { action(entry) })
        Column {
            ItemText(null, entry.name)
            DescriptionText(Modifier, entry.packageName)
        }
    }
}
