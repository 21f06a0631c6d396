// Shrunk name of the EdgeEffect API 31 bridge: b = getDistance, c = onPullDistance.
package D2

import android.widget.EdgeEffect

object c_2 {
    @JvmStatic fun b(effect: EdgeEffect) = effect.distance
    @JvmStatic fun c(effect: EdgeEffect, deltaDistance: Float, displacement: Float) = effect.onPullDistance(deltaDistance, displacement)
}
