// Stands in for the core library's input content info implementation (content an IME commits).
package inputcontent

import android.content.ClipDescription
import android.net.Uri

interface InputContentInfoImpl {
    val description: ClipDescription
    fun getContentUri(): Uri
    fun getLinkUri(): Uri?
    fun getInputContentInfo(): Any?
    fun requestPermission()
}
