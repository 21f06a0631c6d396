/*
 * The panel's navigation destinations. Each route's text is also its menu row text, so a tapped
 * row navigates to the route of the same name.
 */
package app.routes

sealed class Route(val route: String)

object HomeRoute : Route("Home")
object AboutRoute : Route("About")
object AppsRoute : Route("Apps")
object SettingsRoute : Route("Settings")
object LogsRoute : Route("Logs")
object LicensesRoute : Route("Licenses")
object HelpRoute : Route("Help")

/** The rows of the main menu: every destination but Home, which shows the menu. */
val menuSections: List<String> = listOf(AppsRoute, SettingsRoute, LogsRoute, AboutRoute, LicensesRoute, HelpRoute).map { it.route }
