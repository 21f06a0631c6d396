// Shrunk lambda class of derived values; kind 14: whether the screen-capture name is not blank (submit is enabled).
package B0

import androidx.compose.runtime.State

class r_2(private val state: State<*>, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        check(kind == 14) { "derived kind $kind" }
        return (state.value as String).isNotBlank()
    }
}
