// Stands in for the spring spec's per-component animations: one spring per component, each with its own visibility threshold.
package springs

import animation.AnimationVector
import animation.Animations
import animation.component
import animation.componentCount
import androidx.compose.animation.core.FloatSpringSpec

class ThresholdSpringAnimations(damping: Float, stiffness: Float, threshold: AnimationVector) : Animations {
    private val springs = List(threshold.componentCount) { FloatSpringSpec(damping, stiffness, threshold.component(it)) }

    override fun get(index: Int) = springs[index]
}
