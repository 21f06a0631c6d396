// Shrunk name of the debugger theme's CompositionLocal: a_4, defaulting to the placeholder theme.
package H6

import androidx.compose.runtime.staticCompositionLocalOf

object e_2 {
    @JvmField val a_4 = staticCompositionLocalOf { c_2() }
}
