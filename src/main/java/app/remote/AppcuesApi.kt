/*
 * Declares the Retrofit endpoints for the remote service: health check, experience content and
 * previews, user qualification, activity tracking, and sending, previewing and testing push
 * notifications. Account, user and id arguments fill the path templates, and the suspend functions
 * let callers await each response without blocking a thread.
 */
package app.remote

import com.appcues.data.remote.appcues.request.PushRequest
import com.appcues.data.remote.appcues.response.ActivityResponse
import com.appcues.data.remote.appcues.response.HealthCheckResponse
import com.appcues.data.remote.appcues.response.QualifyResponse
import com.appcues.data.remote.appcues.response.experience.ExperienceResponse

import java.util.UUID

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AppcuesApi {

    @GET("healthz")
    suspend fun healthCheck(): HealthCheckResponse

    /**
     * Query entries are marked encoded, so Retrofit adds keys and values as given and callers must
     * URL-encode them first; the Authorization value is sent exactly as passed.
     */
    @GET("v1/accounts/{account}/users/{user}/experience_content/{experienceId}")
    suspend fun getExperienceContent(
        @Path("account") account: String,
        @Path("user") user: String,
        @Path("experienceId") experienceId: String,
        @QueryMap(encoded = true) query: Map<String, String>,
        @Header("Authorization") authorization: String,
    ): ExperienceResponse

    @GET("v1/accounts/{account}/users/{user}/experience_preview/{experienceId}")
    suspend fun getExperiencePreview(
        @Path("account") account: String,
        @Path("user") user: String,
        @Path("experienceId") experienceId: String,
        @QueryMap(encoded = true) query: Map<String, String>,
        @Header("Authorization") authorization: String,
    ): ExperienceResponse

    /**
     * Unlike the per-user preview, this variant has no user path segment and no Authorization
     * header.
     */
    @GET("v1/accounts/{account}/experience_preview/{experienceId}")
    suspend fun getExperiencePreviewForAccount(
        @Path("account") account: String,
        @Path("experienceId") experienceId: String,
        @QueryMap(encoded = true) query: Map<String, String>,
    ): ExperienceResponse

    /**
     * The request id header carries the UUID's string form, and the body is a raw RequestBody
     * whose content type and serialization the caller sets.
     */
    @POST("v1/accounts/{account}/users/{user}/qualify")
    suspend fun qualifyUser(
        @Path("account") account: String,
        @Path("user") user: String,
        @Header("Authorization") authorization: String,
        @Header("appcues-request-id") requestId: UUID,
        @Body activity: RequestBody,
    ): QualifyResponse

    @POST("v1/accounts/{account}/users/{user}/activity")
    suspend fun trackActivity(
        @Path("account") account: String,
        @Path("user") user: String,
        @Header("Authorization") authorization: String,
        @Body activity: RequestBody,
    ): ActivityResponse

    /**
     * These push calls declare no return type, so the caller sees only completion or a thrown
     * exception.
     */
    @POST("v1/accounts/{account}/push_notification/{id}/send")
    suspend fun sendPushNotification(
        @Path("account") account: String,
        @Path("id") pushId: String,
        @Body request: PushRequest,
    )

    @POST("v1/accounts/{account}/push_notification/{id}/preview")
    suspend fun previewPushNotification(
        @Path("account") account: String,
        @Path("id") pushId: String,
        @Body request: PushRequest,
        @QueryMap(encoded = true) query: Map<String, String>,
    )

    /**
     * The leading slash makes Retrofit resolve this path against the host root, ignoring any path
     * in the base URL, unlike the relative paths above.
     */
    @POST("/v1/accounts/{account}/push_notification_test")
    suspend fun sendTestPushNotification(
        @Path("account") account: String,
        @Body request: PushRequest,
    )
}
