// Shrunk name of the debugger theme's values: q = the brush of the FAB's background (a plain placeholder colour).
package H6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class c_2 {
    @JvmField val q: MutableState<Brush> = mutableStateOf(SolidColor(Color(0xFF3949AB)))
}
