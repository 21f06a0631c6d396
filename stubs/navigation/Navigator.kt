// The navigator the search screens take: the nav controller of the panel's nav host.
package navigation

typealias Navigator = androidx.navigation.NavHostController
