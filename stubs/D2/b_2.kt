// Shrunk name of the EdgeEffect API 21 bridge: a = onPull(deltaDistance, displacement).
package D2

import android.widget.EdgeEffect

object b_2 {
    @JvmStatic fun a(effect: EdgeEffect, deltaDistance: Float, displacement: Float) = effect.onPull(deltaDistance, displacement)
}
