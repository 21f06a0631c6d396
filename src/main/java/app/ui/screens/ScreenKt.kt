/*
 * Builds the main menu screen: a full-size lazy column filled by NavGraphContent variant 0,
 * followed by a back button that pops the navigation stack. Each menu row is drawn by listEntry,
 * which uses the row's own text as a navigation route.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.overlay2.AppViewModel
import app.ui.components.verticalScrollbar
import app.ui.theme.LocalAppColors
import app.util2.BackButton
import app.util2.ChevronIcon
import app.util2.ItemText

@Composable
fun screen(viewModel: AppViewModel, navController: NavHostController) {
    val scroll = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .verticalScrollbar(scroll),
        state = scroll,
        content = NavGraphContent(viewModel, navController, 0),
    )

    // The list's scroll offset is converted to dp before it is compared with threshold, so the back
    // button flag does not depend on screen density. Derived, so scrolling recomposes only when the
    // flag flips.
    val density = LocalDensity.current
    val condition = remember(scroll, density) {
        derivedStateOf {
            scroll.firstVisibleItemIndex == 0 && with(density) { scroll.firstVisibleItemScrollOffset.toDp() } < threshold
        }
    }.value

    BackButton(
        Modifier.padding(start = 8.dp, top = 12.dp),
        { navController.popBackStack() },
        condition,
    )
}

@Composable
fun listEntry(scope: LazyItemScope, s: String, navController: NavHostController) {
    scope.apply {
        // Clicking anywhere on the row calls navigate with the row's text as the route.
        Row(
            modifier = Modifier
                .animateItem()
                .clickable { navController.navigate(s) }
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 20.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                ItemText(null, s)
            }
            ChevronIcon()
        }
    }
}

/**
 * Scroll distance of 56 dp below which screen passes a true flag to BackButton.
 */
val threshold: Dp = 56.dp
