/*
 * Holds the user session the debugger works in; current() is null while there is none.
 */
package app.api

import app.session.Session
import kotlinx.coroutines.flow.MutableStateFlow

class SessionProvider {
    val session = MutableStateFlow<Session?>(null)

    fun current() = session.value
}
