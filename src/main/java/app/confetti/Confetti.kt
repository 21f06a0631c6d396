/*
 * Confetti over the whole area: 100 pieces per unit of intensity start above the top edge, fall,
 * drift and spin in the style's colours, fade out, and are gone when duration (ms) has passed.
 */
package app.confetti

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp
import app.style.OverlayStyle
import kotlin.math.roundToInt
import kotlin.random.Random

private class Piece(val x: Float, val y: Float, val drift: Float, val fall: Float, val spin: Float, val color: Color)

@Composable
fun Confetti(style: OverlayStyle, duration: Int, intensity: Double) {
    val pieces = remember(style, intensity) {
        List((100 * intensity).roundToInt().coerceAtLeast(0)) {
            // Positions and speeds are fractions of the area per whole run.
            Piece(
                x = Random.nextFloat(), y = -0.3f * Random.nextFloat(),
                drift = Random.nextFloat() * 0.4f - 0.2f, fall = 0.8f + Random.nextFloat() * 0.7f,
                spin = Random.nextFloat() * 4f - 2f, color = style.colors[Random.nextInt(style.colors.size)],
            )
        }
    }
    val progress = remember { Animatable(0f) }
    LaunchedEffect(duration) {
        progress.snapTo(0f)
        progress.animateTo(1f, tween(duration, easing = LinearEasing))
    }
    Canvas(Modifier.fillMaxSize()) {
        val t = progress.value
        if (t >= 1f) return@Canvas
        val piece = Size(8.dp.toPx(), 5.dp.toPx())
        for (p in pieces) {
            val center = Offset((p.x + p.drift * t) * size.width, (p.y + p.fall * t) * size.height)
            rotate(p.spin * t * 360f, center) {
                drawRect(p.color, center - Offset(piece.width / 2, piece.height / 2), piece, alpha = 1f - t * t)
            }
        }
    }
}
