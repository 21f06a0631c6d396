/*
 * The remote service's settings: the account whose endpoints are called and the API's base URL
 * (a setting, so that a run points it at the server it means).
 */
package config

class AppConfig(
    val account: String,
    val baseUrl: String,
)
