// Shrunk name of Compose's accessibility delegate for its host view: a is the view, e() checks semantics for changes, J marks a check as posted.
package A1

import android.view.accessibility.AccessibilityEvent
import androidx.compose.ui.platform.AndroidComposeView

open class Q_2(@JvmField val a: AndroidComposeView) {
    @JvmField var J = false

    /** Reports a content change for the view (a stand-in: no semantics tree is kept). */
    open fun e() {
        a.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }
}
