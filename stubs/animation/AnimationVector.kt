// Shrunk animation names: AnimationVector joined to Compose's (with component access), the vectorized spec and per-component animations.
package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.FloatAnimationSpec

typealias AnimationVector = androidx.compose.animation.core.AnimationVector

val AnimationVector.componentCount: Int
    get() = when (this) {
        is AnimationVector1D -> 1
        is AnimationVector2D -> 2
        is AnimationVector3D -> 3
        is AnimationVector4D -> 4
    }

/**
 * A 1D vector ignores index, and any index past the end gives the last component; Compose's
 * internal indexed get gives 0f there instead.
 */
fun AnimationVector.component(index: Int): Float = when (this) {
    is AnimationVector1D -> value
    is AnimationVector2D -> if (index == 0) v1 else v2
    is AnimationVector3D -> when (index) { 0 -> v1; 1 -> v2; else -> v3 }
    is AnimationVector4D -> when (index) { 0 -> v1; 1 -> v2; 2 -> v3; else -> v4 }
}

/** A vector shaped like this one whose components are [value] of their index. */
fun AnimationVector.map(value: (Int) -> Float): AnimationVector = when (componentCount) {
    1 -> AnimationVector1D(value(0))
    2 -> AnimationVector2D(value(0), value(1))
    3 -> AnimationVector3D(value(0), value(1), value(2))
    else -> AnimationVector4D(value(0), value(1), value(2), value(3))
}

/** The float animation driving each component of a vector. */
interface Animations {
    operator fun get(index: Int): FloatAnimationSpec

    /** animateDpAsState (joined to n0.h_2.a). */
    companion object {
        @JvmStatic fun animateDpAsState(target: Float, spec: androidx.compose.animation.core.AnimationSpec<androidx.compose.ui.unit.Dp>?, label: String,
            composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) = n0.h_2.a(target, spec, label, composer, changed, defaults)
    }
}

interface VectorizedAnimationSpec {
    fun getValueFromNanos(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector
    fun getVelocityFromNanos(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector
    fun getDurationNanos(initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): Long
    /**
     * Abstract here, unlike Compose, where it defaults to the velocity at the full duration.
     */
    fun getEndVelocity(initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector
    fun isInfinite(): Boolean
}
