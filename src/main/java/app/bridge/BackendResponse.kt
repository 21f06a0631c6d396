/*
 * The outcome of a log request: the HTTP status, the redirect URL of a 301, 302 or 307, and the delay
 * the server asks for before the next request.
 */
package app.bridge

import java.net.URL

class BackendResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
