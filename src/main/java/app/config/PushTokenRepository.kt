/*
 * Keeps the latest push token that the token task delivered.
 */
package app.config

class PushTokenRepository {
    @Volatile
    var token: String? = null
        private set

    fun update(token: String) {
        this.token = token
    }
}
