// Shrunk suspend lambda: snaps an animatable to a value, then writes the value it took (clamped to its bounds) into a float state.
package y4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class s_2(private val value: Float, private val state: n0.h0_2, private val target: x4.k_2, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = suspend {
        state.snapTo(value)
        target.floatValue = state.value
    }.startCoroutineUninterceptedOrReturn(completion)
}
