/*
 * The session the debugger shows, published once the overlay's store is loaded.
 */
package app.debugger2

import app.session.Session
import kotlinx.coroutines.flow.MutableStateFlow

class SessionHolder {
    val session = MutableStateFlow<Session?>(null)
}
