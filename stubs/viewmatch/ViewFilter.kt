// Stands in for the view-matching library's view filter.
package viewmatch

import android.view.View

fun interface ViewFilter {
    fun matchesAnyClass(view: View): Boolean
}
