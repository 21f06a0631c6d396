// Stands in for a shrunk Compose easing constant: d joined to LinearEasing of androidx.compose.animation.core.
package n0

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

object B_2 {
    @JvmField val d: Easing = LinearEasing
}
