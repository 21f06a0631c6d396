// Shrunk suspend lambda: snaps an animatable to a value, then writes the value it took (clamped to its bounds) into a float state.
package y4

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.runtime.MutableFloatState
import androidx.compose.animation.core.Animatable

class s_2(private val value: Float, private val state: Animatable<Float, androidx.compose.animation.core.AnimationVector1D>, private val target: MutableFloatState, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = suspend {
        state.snapTo(value)
        target.floatValue = state.value
    }.startCoroutineUninterceptedOrReturn(completion)
}
