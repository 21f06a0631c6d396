/*
 * The app colours under the names the list sections and the search screen use: Colors, and
 * ColorsKt.LocalColors and ThemeLocals.localColors that provide them.
 */
package theme

typealias Colors = AppColors

object ColorsKt {
    @JvmField val LocalColors = LocalAppColors
}

object ThemeLocals {
    @JvmField val localColors = LocalAppColors
    @JvmField val local = LocalAppColors
}
