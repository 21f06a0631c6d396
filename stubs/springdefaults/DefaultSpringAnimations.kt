// Stands in for the spring spec's animations without a threshold: one spring with the default threshold for every component.
package springdefaults

import animation.Animations
import androidx.compose.animation.core.FloatSpringSpec

class DefaultSpringAnimations(damping: Float, stiffness: Float) : Animations {
    private val spring = FloatSpringSpec(damping, stiffness)

    override fun get(index: Int) = spring
}
