/*
 * The platform clipboard as text fields reach it.
 */
package app.functions

import android.content.ClipboardManager
import android.content.Context

class AndroidClipboardAccess(@JvmField val clipboardManager: ClipboardManager) {
    constructor(context: Context) : this(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
}
