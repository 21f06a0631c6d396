/*
 * What a disposable effect hands back to be undone later: kinds 0 and 1 unregister component callbacks from the
 * application context (first the context, second the callbacks); kind 2 ends the focus held in a state (first) by
 * emitting its Unfocus on an interaction source (second) and clearing the state.
 */
package app.functions

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DisposeCallback(private val kind: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0, 1 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as ComponentCallbacks)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = first as MutableState<Any?>
                val focus = state.value as FocusInteraction.Focus? ?: return
                (second as MutableInteractionSource).tryEmit(FocusInteraction.Unfocus(focus))
                state.value = null
            }
        }
    }
}
