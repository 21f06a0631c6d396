// Stand-in for Compose's Android ShaderBrushSpan (Android-only): a the brush, c the size it is drawn at.
package U1

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

class b_2(@JvmField val a: ShaderBrush, @JvmField val c: State<Size>)
