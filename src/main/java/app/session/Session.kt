/*
 * A session the debugger works on: its name and, for a screen capture, the capture.
 */
package app.session

data class Session(val name: String, val capture: x6.a_2? = null)
