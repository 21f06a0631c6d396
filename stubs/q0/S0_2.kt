// Shrunk suspend lambda of a scrollable node's semantics scroll: scrolls the node's state by (x, y) on its axis.
package q0

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class S0_2(private val node: U0_2, private val x: Float, private val y: Float, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = suspend {
        node.state.scroll { c1_2.a(node.logic, this, Offset(x, y), 1) }
    }.startCoroutineUninterceptedOrReturn(completion)
}
