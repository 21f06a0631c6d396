/*
 * State the debugger overlay shares with its composables. The overlay issue adds the rest (settings,
 * messages, the recording service); the screen-capture dialog reads isPaused (its shrunk name h).
 */
package app.debugger2

import androidx.compose.runtime.mutableStateOf

class DebuggerState {
    /** True while the host activity is paused; the screen-capture dialog stays hidden meanwhile. */
    val isPaused = mutableStateOf(false)
}

typealias H_2 = DebuggerState
