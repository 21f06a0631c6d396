/*
 * j.invoke runs only after i.d() has returned twice, never before.
 */
package app.debugger2

import Qj.i_2

// Waits for two elements from the channel before running the action.
suspend inline fun repeat(i: i_2<Boolean>, j: FabActionHandler) {
    repeat(2) {
        i.d()
    }
    j.invoke()
}
