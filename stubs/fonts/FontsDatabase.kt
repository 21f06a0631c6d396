// A font the search screen lists: its name (also the text a tap hands on, as an option link), family and weight; the system's generic families.
package fonts

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.options.OptionLink

class FontsDatabase(val name: String, val fontFamily: FontFamily?, val fontWeight: FontWeight?) : OptionLink(name, name) {
    companion object {
        @JvmField val system = listOf("Sans Serif" to FontFamily.SansSerif, "Serif" to FontFamily.Serif, "Monospace" to FontFamily.Monospace,
            "Cursive" to FontFamily.Cursive).map { FontsDatabase(it.first, it.second, FontWeight.Normal) }
    }
}
