// Stands in for the debugger theme's composition local (a_4), holding the default H6.c_2 colours.
package H6

import androidx.compose.runtime.staticCompositionLocalOf

object e_2 {
    @JvmField val a_4 = staticCompositionLocalOf { c_2() }
}
