// Stand-in for an SDK's insets holder: a the density, and the start (d), top (b), end (e) and bottom (c) insets in pixels.
package S6

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density

class m_2(@JvmField val a: Density, @JvmField val b: State<Int>, @JvmField val c: State<Int>, @JvmField val d: State<Int>, @JvmField val e: State<Int>)
