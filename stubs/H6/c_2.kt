// Stands in for the debugger's theme colours (plain placeholders): a() background and b() outline as packed colours, c() text,
// d() field text, e warning, i link, n/o unfocused/focused field, q the brush of the primary button and the FAB's background.
package H6

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class c_2(
    private val background: Color = Color.White, private val outline: Color = Color(0xFF5C5CFF),
    private val text: Color = Color(0xFF242A35), private val fieldText: Color = Color(0xFF242A35),
    warning: Color = Color(0xFFD7263D), link: Color = Color(0xFF5C5CFF), unfocused: Color = Color(0xFF9E9E9E),
    focused: Color = Color(0xFF5C5CFF), primary: Brush = SolidColor(Color(0xFF5C5CFF)),
) {
    fun a() = background.value.toLong()
    fun b() = outline.value.toLong()
    fun c() = text
    fun d() = fieldText
    @JvmField val e = mutableStateOf(warning)
    @JvmField val i = mutableStateOf(link)
    @JvmField val n = mutableStateOf(unfocused)
    @JvmField val o = mutableStateOf(focused)
    @JvmField val q = mutableStateOf(primary)
}
