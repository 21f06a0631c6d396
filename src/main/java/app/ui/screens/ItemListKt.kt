/*
 * Shows a detail screen for one item as a full-size column with a scrollbar, whose rows come from
 * LogListContent, and places a back button after it that pops the navigation stack. The log list
 * and its collector are remembered together, so the collector is created only once around the same
 * list that the column displays.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.model.DetailItem
import app.ui.components.verticalScrollbar
import app.ui.content.LogListContent
import app.ui.theme.LocalAppColors
import app.util2.BackButton

/**
 * Scroll distance, in dp, below which the flag passed to BackButton is true.
 */
val itemScrollThreshold: Dp = 56.dp

@Composable
fun renderItem(item: DetailItem, navController: NavHostController) {
    val state = rememberLazyListState()
    val log = remember { mutableStateListOf<String>() }
    val logCollector = remember { LogCollector(log) }
    val theme = LocalAppColors.current
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .verticalScrollbar(state)
            .padding(horizontal = 16.dp),
        state = state,
        content = LogListContent(log, item, theme, logCollector, 2),
    )

    // Converts the list's scroll offset from pixels to dp using the current density before
    // comparing it, so the threshold means the same distance on every screen density. Derived, so
    // scrolling recomposes only when the flag flips.
    val density = LocalDensity.current
    val condition = remember(state, density) {
        derivedStateOf {
            state.firstVisibleItemIndex == 0 &&
                with(density) { state.firstVisibleItemScrollOffset.toDp() } < itemScrollThreshold
        }
    }.value

    BackButton(
        Modifier.padding(start = 8.dp, top = 12.dp),
        { navController.popBackStack() },
        condition,
    )
}
