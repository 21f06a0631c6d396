// Shrunk lambda class of value-change callbacks; kind 11 stores the edited screen-capture name in its state.
package A1

import androidx.compose.runtime.MutableState

class m0_2(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        check(kind == 11) { "value-change kind $kind" }
        state.value = value
    }
}
