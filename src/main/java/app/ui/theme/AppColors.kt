/*
 * Colours of the panel's screens, provided through LocalAppColors.
 */
package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

class AppColors(val background: Color, val surface: Color, val onSurface: Color)

val LocalAppColors = staticCompositionLocalOf {
    AppColors(background = Color(0xFFECEFF3), surface = Color.White, onSurface = Color(0xFF1F2328))
}
