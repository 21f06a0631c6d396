// Stands in for the animation library's vectorized float spec: each component runs its own float animation; the longest sets the duration.
package model

import animation.AnimationVector
import animation.Animations
import animation.component
import animation.componentCount
import animation.map

class VectorizedFloatSpec(private val anims: Animations) {
    fun getValueFromNanos(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, velocity: AnimationVector) =
        initial.map { anims[it].getValueFromNanos(playTimeNanos, initial.component(it), target.component(it), velocity.component(it)) }

    fun getVelocityFromNanos(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, velocity: AnimationVector) =
        velocity.map { anims[it].getVelocityFromNanos(playTimeNanos, initial.component(it), target.component(it), velocity.component(it)) }

    fun getEndVelocity(initial: AnimationVector, target: AnimationVector, velocity: AnimationVector) =
        velocity.map { anims[it].getEndVelocity(initial.component(it), target.component(it), velocity.component(it)) }

    fun getDurationNanos(initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): Long =
        (0 until initial.componentCount).maxOf { anims[it].getDurationNanos(initial.component(it), target.component(it), velocity.component(it)) }
}
