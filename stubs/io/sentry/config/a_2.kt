// Shrunk name of a class that merged the overlay's screen settings (instances; KeyedScreen is one) and the view-tree lookup of the back-press dispatcher owner (h).
package io.sentry.config

import android.view.View
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner

open class a_2 {
    companion object {
        @JvmStatic fun h(view: View) = view.findViewTreeOnBackPressedDispatcherOwner()
    }
}
