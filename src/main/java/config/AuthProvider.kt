/*
 * Fetches the token that authorises a request; each call may fetch a fresh one.
 */
package config

fun interface AuthProvider {
    suspend fun token(): String
}
