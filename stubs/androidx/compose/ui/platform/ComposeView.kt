// Stands in for Compose's Android-only ComposeView (not in the desktop jars): a plain view; it composes nothing.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable

class ComposeView(context: Context) : FrameLayout(context) {
    fun setContent(content: @Composable () -> Unit) {}
}
