// Shrunk name of OkHttp's URL builder, joined to HttpUrl: c parses input against an optional base, a builds a result whose d is the host (the Int is unused).
package Qk

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class b_2(@Suppress("UNUSED_PARAMETER") unused: Int) {
    private var url: HttpUrl? = null

    fun c(base: HttpUrl?, input: String) {
        url = if (base == null) input.toHttpUrl() else requireNotNull(base.resolve(input)) { "Invalid URL: $input" }
    }

    fun a(): Url = Url(checkNotNull(url))

    class Url(@JvmField val url: HttpUrl) {
        @JvmField val d: String = url.host
    }
}
