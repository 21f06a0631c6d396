// Stands in for the screen-capture service's client: a capture's three calls (upload URL, image upload, save) over HTTP at a base URL.
package captureservice

import android.graphics.Bitmap
import app.api.ApiCall
import app.api.ApiError
import app.api.CaptureApi
import app.core.Failure
import app.core.Success
import app.http.HttpStatus
import app.session.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException

class CaptureClient(baseUrl: String, private val http: OkHttpClient = OkHttpClient()) : CaptureApi {
    private val base = baseUrl.toHttpUrl()

    /** Asks for the URL to put the image at (the answer's text), puts the PNG there, then saves the capture under [key]. */
    override suspend fun submit(key: String, session: Session): Any = withContext(Dispatchers.IO) {
        try {
            val service = Request.Builder().header("Authorization", "Bearer $key")
            val answer = call(ApiCall.GET_IMAGE_PRE_UPLOAD_URL, service.url(base.resolve("screen-captures/upload-url")!!).build())
            val image = base.resolve(answer.trim())!!
            val png = ByteArrayOutputStream().also { session.capture?.screenshot?.compress(Bitmap.CompressFormat.PNG, 100, it) }
            call(ApiCall.UPLOAD_IMAGE, Request.Builder().url(image).put(png.toByteArray().toRequestBody("image/png".toMediaType())).build())
            val capture = JSONObject().put("name", session.name).put("elements", session.capture?.g).put("image", "$image")
            Success(call(ApiCall.SAVE_SCREEN_CAPTURE, service.url(base.resolve("screen-captures")!!)
                .post("$capture".toRequestBody("application/json".toMediaType())).build()))
        } catch (e: Failed) {
            Failure(e.error)
        }
    }

    private fun call(call: ApiCall, request: Request): String = try {
        http.newCall(request).execute().use { if (it.isSuccessful) it.body!!.string() else throw Failed(ApiError(call, HttpStatus(it.code))) }
    } catch (e: IOException) {
        throw Failed(ApiError(call, e))
    }

    private class Failed(val error: ApiError) : Exception()
}
