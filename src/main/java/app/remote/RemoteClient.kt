/*
 * Creates the remote service client: Retrofit with Gson over OkHttp, at the base URL of the
 * config, and the HealthChecker that holds it for the debugger's checks.
 */
package app.remote

import config.AppConfig
import config.AuthProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RemoteClient {

    fun api(baseUrl: String): AppcuesApi =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AppcuesApi::class.java)

    fun healthChecker(config: AppConfig, authProvider: AuthProvider): HealthChecker =
        HealthChecker(api(config.baseUrl), config, authProvider)
}
