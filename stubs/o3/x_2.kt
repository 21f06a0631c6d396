// Shrunk name of a player's surface listener: a is the player, whose l2(surface) sets the video output.
package o3

import android.view.Surface

class x_2(@JvmField val a: Output) {
    fun interface Output {
        fun l2(surface: Surface?)
    }
}
