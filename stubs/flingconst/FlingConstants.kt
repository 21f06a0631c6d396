// Stands in for the scroll library's fling constants: the platform scroll friction and the spline deceleration rate.
package flingconst

import android.view.ViewConfiguration
import kotlin.math.ln

object FlingDefaults {
    val SCROLL_FRICTION: Float
        get() = ViewConfiguration.getScrollFriction()
}

object DecayConstants {
    @JvmField val DECELERATION_RATE = (ln(0.78) / ln(0.9)).toFloat()
}
