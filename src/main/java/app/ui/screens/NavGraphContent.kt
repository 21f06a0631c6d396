/*
 * Supplies two kinds of builder lambdas from one class. Variant 0 fills a lazy list with the main
 * menu, and any other variant registers every navigation destination. The variant decides how the
 * argument is cast, so passing the wrong kind of builder throws.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.debugger2.DestinationContent
import app.overlay2.AppViewModel
import app.routes.AboutRoute
import app.routes.AppsRoute
import app.routes.HelpRoute
import app.routes.HomeRoute
import app.routes.LicensesRoute
import app.routes.LogsRoute
import app.routes.SettingsRoute
import app.ui.actions.RouteContent
import app.ui.components.composableRoute

class NavGraphContent(
    private val viewModel: AppViewModel,
    private val navController: NavHostController,
    private val variant: Int,
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (variant) {
            0 -> {
                val x = p1 as LazyListScope
                x.item { SpacerItemContent.spacerSmall(this) }
                x.item { SpacerItemContent(4)(this) }
                // Copies the sections into a list before building items. Each section string
                // becomes a row that navigates to that route when tapped.
                val source = viewModel.sections.toList()
                x.items(source) { listEntry(this, it, navController) }
                x.item { SpacerItemContent.spacerLarge(this) }
                x.item { SpacerItemContent(3)(this) }
            }

            else -> {
                val nav = p1 as NavGraphBuilder
                // Home, Apps, Settings and Logs go through DestinationContent, which receives the
                // view model. About, Licenses and Help use RouteContent, which receives only the
                // nav controller.
                nav.composableRoute(HomeRoute) { DestinationContent(viewModel, navController, 0)(it) }
                nav.composableRoute(AboutRoute) { RouteContent(navController, 4)(it) }
                nav.composableRoute(AppsRoute) { DestinationContent(viewModel, navController, 1)(it) }
                nav.composableRoute(SettingsRoute) { DestinationContent(viewModel, navController, 2)(it) }
                nav.composableRoute(LogsRoute) { DestinationContent(viewModel, navController, 3)(it) }
                nav.composableRoute(LicensesRoute) { RouteContent(navController, 6)(it) }
                nav.composableRoute(HelpRoute) { RouteContent(navController, 8)(it) }
            }
        }
    }
}
