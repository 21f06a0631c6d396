// Stands in for the core library's content info compat: the payload, its builders (platform and compat)
// and the call that hands it to a view's content receiver.
package contentinfo

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View

class ContentPayload(val clip: ClipData, val source: Int, val linkUri: Uri?, val extras: Bundle?)

abstract class ContentInfoBuilder {
    private var link: Uri? = null
    private var extra: Bundle? = null

    fun setLinkUri(uri: Uri?) { link = uri }
    fun setExtras(extras: Bundle?) { extra = extras }
    fun build() = ContentPayload(clipData(), sourceId(), link, extra)

    protected abstract fun clipData(): ClipData
    protected abstract fun sourceId(): Int
}

class PlatformContentInfoBuilder(private val clip: ClipData, private val source: Int) : ContentInfoBuilder() {
    override fun clipData() = clip
    override fun sourceId() = source
}

class CompatContentInfoBuilder : ContentInfoBuilder() {
    lateinit var clip: ClipData
    var source = 0

    override fun clipData() = clip
    override fun sourceId() = source
}

object ContentReceivers {
    /** Hands [payload] to [view]'s receiver; returns what it did not consume, or null. */
    fun performReceiveContent(view: View, payload: ContentPayload): ContentPayload? {
        val info = ContentInfo.Builder(payload.clip, payload.source).setLinkUri(payload.linkUri).setExtras(payload.extras).build()
        val left = view.performReceiveContent(info) ?: return null
        return ContentPayload(left.clip, left.source, left.linkUri, left.extras)
    }
}
