/*
 * Holds the API, config and auth provider that other actions reach through it; the health check
 * returns the response's ok flag, or false on any request failure.
 */
package app.remote

import config.AppConfig
import config.AuthProvider

import network.RequestExecutor

import result.RequestFailure
import result.RequestSuccess

class HealthChecker(
    val api: AppcuesApi,
    val config: AppConfig,
    val authProvider: AuthProvider,
) {
    suspend fun checkHealth(): Boolean {
        return when (val result = RequestExecutor.execute { api.healthCheck() }) {
            is RequestFailure -> false
            is RequestSuccess -> result.value.ok
        }
    }
}
