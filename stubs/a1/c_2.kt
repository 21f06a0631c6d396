// Shrunk name of Alignment.Companion (named in declaration order: a TopStart, c TopEnd, e Center, g BottomStart, i BottomEnd,
// j Top, k CenterVertically, m Start, n CenterHorizontally, o End).
package a1

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val o: Alignment.Horizontal = Alignment.End
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
}
