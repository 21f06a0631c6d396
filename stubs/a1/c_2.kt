// Shrunk name of Alignment.Companion (named in declaration order: j Top, k CenterVertically, m Start, n CenterHorizontally, o End).
package a1

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val o: Alignment.Horizontal = Alignment.End
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
}
