/*
 * Views of an activity: its content root (android.R.id.content), where the overlay is added and removed.
 */
package app.views

import android.app.Activity
import android.view.ViewGroup

object ActivityViews {
    fun contentRoot(activity: Activity): ViewGroup = activity.findViewById(android.R.id.content)

    fun rootOf(activity: Activity) = contentRoot(activity)
}
