/*
 * The overlay's theme: Material, with the debugger's colours that the FAB and the capture dialog read through their
 * local.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

object ThemeUtils {
    @Composable
    fun OverlayTheme(content: @Composable () -> Unit) {
        MaterialTheme {
            CompositionLocalProvider(H6.e_2.a_4 provides H6.c_2(), content = content)
        }
    }
}
