// Shrunk name of Compose's Android text input method request (Android-only): a makes the input connection for an editor.
package D0

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

fun interface z_2 {
    fun a(outAttributes: EditorInfo): InputConnection?
}
