// Shrunk name of androidx's OnApplyWindowInsetsListener: o takes a view's insets and returns those it passes on.
package A2

import android.view.View

fun interface z_2 {
    fun o(view: View, insets: F0_2): F0_2
}
