/*
 * What happens to a text the user picks (a font name, an option, a menu link): it goes to the clipboard and to the
 * platform service.
 */
package app.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.functions.PlatformService

object TextActions {
    fun handleText(context: Context, service: PlatformService, text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
        service.onText(text)
    }
}
