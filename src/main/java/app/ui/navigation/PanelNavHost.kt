/*
 * The panel's navigation host: every destination of NavGraphContent variant 1, starting at Home.
 */
package app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.overlay2.AppViewModel
import app.routes.HomeRoute
import app.ui.screens.NavGraphContent

@Composable
fun PanelNavHost(viewModel: AppViewModel, navController: NavHostController = rememberNavController()) =
    NavHost(navController, HomeRoute.route, builder = NavGraphContent(viewModel, navController, 1))
