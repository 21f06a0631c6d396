// Shrunk name of the animation core helpers: a = Animatable(Float), s = tween(durationMillis).
package n0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object e_2 {
    @JvmStatic fun a(initialValue: Float) = Animatable(initialValue)
    @JvmStatic fun <T> s(durationMillis: Int): TweenSpec<T> = tween(durationMillis)
}
