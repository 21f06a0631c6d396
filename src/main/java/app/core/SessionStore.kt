/*
 * The overlay's session: its job, and the roots it is attached to with their activities. attach gives a root whose
 * activity provides no back-press dispatcher one that follows the activity's lifecycle, so the overlay can register
 * its back callback and its composition sees the activity pause and resume.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.activity.setViewTreeOnBackPressedDispatcherOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.SupervisorJob

class SessionStore {
    val job = SupervisorJob()
    val roots = mutableMapOf<ViewGroup, Activity>()

    fun attach(root: ViewGroup, activity: Activity) {
        roots[root] = activity
        if (root.findViewTreeOnBackPressedDispatcherOwner() == null) root.setViewTreeOnBackPressedDispatcherOwner(ActivityOwner(activity))
    }

    private class ActivityOwner(activity: Activity) : OnBackPressedDispatcherOwner, Application.ActivityLifecycleCallbacks {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
        override val onBackPressedDispatcher = OnBackPressedDispatcher { activity.onBackPressed() }

        init {
            // the overlay attaches to a resumed activity
            lifecycle.currentState = Lifecycle.State.RESUMED
            activity.registerActivityLifecycleCallbacks(this)
        }

        private fun on(event: Lifecycle.Event) = lifecycle.handleLifecycleEvent(event)
        override fun onActivityCreated(a: Activity, b: Bundle?) {}
        override fun onActivityStarted(a: Activity) = on(Lifecycle.Event.ON_START)
        override fun onActivityResumed(a: Activity) = on(Lifecycle.Event.ON_RESUME)
        override fun onActivityPaused(a: Activity) = on(Lifecycle.Event.ON_PAUSE)
        override fun onActivityStopped(a: Activity) = on(Lifecycle.Event.ON_STOP)
        override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        override fun onActivityDestroyed(a: Activity) = on(Lifecycle.Event.ON_DESTROY)
    }
}
