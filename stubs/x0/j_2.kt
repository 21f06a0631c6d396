// Shrunk lambda class capturing three values and a kind; kind 3 holds a replay integration, its decor view and window (not read
// here); kind 0, the three-value form, is the screen-capture submit action: it hands the capture and its edited name to the view model.
package x0

import androidx.compose.runtime.State
import app.overlay2.OverlayViewModel

class j_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int = 0) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = when (kind) {
        0 -> (a as OverlayViewModel).submitCapture(b as x6.a_2, (c as State<String>).value)
        else -> error("x0.j_2 kind $kind")
    }
}
