/*
 * The app colours under the names the list sections use: Colors, and ColorsKt.LocalColors that
 * provides them.
 */
package theme

typealias Colors = AppColors

object ColorsKt {
    @JvmField val LocalColors = LocalAppColors
}
