// Shrunk name of Alignment.Companion (named in declaration order: k CenterVertically, m Start, o End).
package a1

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val o: Alignment.Horizontal = Alignment.End
    @JvmField val e: Alignment = Alignment.Center
}
