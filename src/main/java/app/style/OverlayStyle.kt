// Look of an overlay: bubble colour, corner radius and padding, and the colours of confetti pieces.
package app.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class OverlayStyle(
    val backgroundColor: Color = Color.White,
    val cornerRadius: Dp = 8.dp,
    val padding: Dp = 16.dp,
    val colors: List<Color> = listOf(Color(0xFFE53935), Color(0xFF1E88E5), Color(0xFFFDD835), Color(0xFF43A047), Color(0xFF8E24AA)),
)
