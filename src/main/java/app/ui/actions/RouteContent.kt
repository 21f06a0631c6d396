/*
 * Content of the pages that need only the nav controller: 4 About, 6 Licenses, any other Help.
 * Each shows its name and a back button.
 */
package app.ui.actions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.routes.AboutRoute
import app.routes.HelpRoute
import app.routes.LicensesRoute
import app.ui.components.ListPage
import app.util2.ItemText

class RouteContent(private val navController: NavHostController, private val variant: Int) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val route = when (variant) {
            4 -> AboutRoute
            6 -> LicensesRoute
            else -> HelpRoute
        }
        ListPage(navController) { item { ItemText(null, route.route) } }
    }
}
