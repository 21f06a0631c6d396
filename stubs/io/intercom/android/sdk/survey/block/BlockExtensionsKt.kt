// Small replacement of the messenger SDK's block link handling (a): a tapped link opens its span's URL from the given context.
package io.intercom.android.sdk.survey.block

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan

object BlockExtensionsKt {
    @JvmStatic fun a(span: URLSpan, context: Context, link: Any) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(span.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
