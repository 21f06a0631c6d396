/*
 * The app's colours, each held in snapshot state so a change recomposes its readers, and the
 * composition local that provides them.
 */
package theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

class AppColors(background: Color, content: Color, warning: Color, error: Color) {
    private val background = mutableStateOf(background)
    private val content = mutableStateOf(content)
    val warning = mutableStateOf(warning)
    val error = mutableStateOf(error)

    fun background() = background.value
    fun content() = content.value
    fun textPrimary() = content()
    fun iconTint() = content()
}

val LocalAppColors = staticCompositionLocalOf {
    AppColors(Color(0xFFF7F7F7), Color(0xFF212121), Color(0xFFB26A00), Color(0xFFC62828))
}
