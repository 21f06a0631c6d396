// Stands in for foundation's scrollable node (library internals), as far as its semantics scroll action uses it: A0() is the
// node's coroutine scope; state and logic, the scrollable state and scrolling logic it drives.
package q0

import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.CoroutineScope

class U0_2(private val scope: CoroutineScope, @JvmField val state: ScrollableState, @JvmField val logic: c1_2) {
    fun A0() = scope
}
