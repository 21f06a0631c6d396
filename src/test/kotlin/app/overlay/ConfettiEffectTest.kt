/*
 * Checks ConfettiEffect's argument rules and its drawing. The style must be confetti, and duration
 * and intensity accept only some value types. The confetti is drawn over the wrapped content only
 * while its duration lasts.
 */
package app.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import app.presentation.PresentationException
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfettiEffectTest {
    /**
     * The confetti style is always set, and the extra pairs come after it in mapOf, so a later
     * presentationStyle would replace it.
     */
    private fun effect(vararg args: Pair<String, Any?>) = ConfettiEffect(mapOf("presentationStyle" to "confetti", *args))

    @Test
    fun styleMustBeConfetti() {
        for (args in listOf(null, emptyMap(), mapOf("presentationStyle" to "fireworks"))) {
            // A null map, an empty map and another style all fail with code 6.
            assertEquals(6, assertThrows(PresentationException::class.java) { ConfettiEffect(args) }.code)
        }
        assertEquals(EffectPresentationStyle.CONFETTI, effect().presentationStyle)
    }

    @Test
    fun durationAndIntensityRules() {
        assertEquals(2000, effect().duration)
        assertEquals(500, effect("duration" to 500).duration)
        // A string duration is not read, which leaves the default of 2000.
        assertEquals(2000, effect("duration" to "500").duration)
        // Doubles are kept, the Int 3 becomes 3.0, and a string or null gives 1.0.
        assertEquals(listOf(0.5, 3.0, 1.0, 1.0), listOf(0.5, 3, "2", null).map { effect("intensity" to it).intensity })
        assertFalse(effect().isInteractive)
    }

    /** Counts the pixels that are not the overlays' blue, halfway through a 1 s run and after it. */
    @Test
    fun confettiDrawsAboveTheOverlaysForItsDuration() {
        val confetti = effect("duration" to 1000)
        val scene = ImageComposeScene(200, 200, Density(1f)) {
            Box(Modifier.fillMaxSize()) {
                with(confetti) { RenderWithEffect(false) { Box(Modifier.fillMaxSize().background(Color.Blue)) } }
            }
        }
        fun notBlue(nanos: Long): Int {
            val bitmap = Bitmap.makeFromImage(scene.render(nanos))
            // Samples every second pixel in both directions, 10,000 points, and compares each with
            // the opaque blue as an ARGB int.
            return (0 until 200 step 2).sumOf { x -> (0 until 200 step 2).count { y -> bitmap.getColor(x, y) != 0xFF0000FF.toInt() } }
        }
        // Frames at 0 and 16 ms are rendered only to advance the scene; their counts are not
        // checked.
        notBlue(0)
        notBlue(16_000_000)
        assertTrue(notBlue(500_000_000) > 0)
        // At 1.2 s the 1 s run is over and only blue is left.
        assertEquals(0, notBlue(1_200_000_000))
        scene.close()
    }
}
