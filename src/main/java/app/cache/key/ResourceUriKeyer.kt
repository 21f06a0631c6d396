/*
 * Builds cache keys from Uris, appending night-mode bits only for android.resource Uris.
 */
package app.cache.key

import H5.n
import android.content.ContentResolver
import android.net.Uri

class ResourceUriKeyer : CacheKeyer<Uri> {
    override fun key(data: Uri, options: n): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            //使 mipmap/icon 根据 dark mode 而变化
            val key = data.toString() + "-" + (options.a.resources.configuration.uiMode and 0x30)
            key
        } else {
            data.toString()
        }
    }
}
