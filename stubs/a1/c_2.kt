// Shrunk name of Alignment.Companion, lettered in declaration order.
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
}
