// Shrunk name of the crash reporter's first-draw listener: a runs the action once, on the main looper, after the view's next draw (the build info is not read).
package io.sentry.android.core.internal.util

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import io.sentry.android.core.B_2
import io.sentry.android.core.e_2

object g_2 {
    @JvmStatic
    fun a(view: View, action: e_2, buildInfo: B_2) {
        val main = Handler(Looper.getMainLooper())
        view.viewTreeObserver.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            var drawn = false
            override fun onDraw() {
                if (drawn) return
                drawn = true
                // a draw listener cannot remove itself while the tree draws
                main.postAtFrontOfQueue { view.viewTreeObserver.removeOnDrawListener(this); action.run() }
            }
        })
    }
}
