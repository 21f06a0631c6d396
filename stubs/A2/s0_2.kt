// Shrunk name of androidx WindowInsetsAnimationCompat, over the platform's WindowInsetsAnimation.
package A2

import android.view.WindowInsetsAnimation

class s0_2(animation: WindowInsetsAnimation) {
    @JvmField val a = Impl(animation)

    class Impl(private val animation: WindowInsetsAnimation) {
        fun b(): Float = animation.interpolatedFraction
        fun c(): Int = animation.typeMask
    }
}
