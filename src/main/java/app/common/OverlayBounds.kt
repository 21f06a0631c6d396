// Bounds of the overlay, which fills the window, in dp.
package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo

@Composable
fun rememberOverlayBounds(): Rect {
    // The window's container size in pixels, so the rectangle tracks the window even when the
    // overlay's own layout differs.
    val size = LocalWindowInfo.current.containerSize
    val density = LocalDensity.current
    // Keyed on size and density, so it is rebuilt after a resize or a density change.
    return remember(size, density) {
        // toDp divides pixels by density: 1080 px at density 2.75 gives about 392.7 dp.
        with(density) { Rect(0f, 0f, size.width.toDp().value, size.height.toDp().value) }
    }
}
