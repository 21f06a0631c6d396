/*
 * The capture service: submit uploads a named capture session under a key and answers Success or Failure (an
 * ApiError naming the call that failed and its status).
 */
package app.api

import app.session.Session

interface CaptureApi {
    suspend fun submit(key: String, session: Session): Any
}

enum class ApiCall { GET_IMAGE_PRE_UPLOAD_URL, UPLOAD_IMAGE, SAVE_SCREEN_CAPTURE }

class ApiError(val call: ApiCall, val status: Any?)
