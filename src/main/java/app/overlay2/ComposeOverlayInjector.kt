/*
 * Records each resumed Activity and, if a view model is pending, posts a PostedTask for it on the
 * main looper. attachComposeView adds a full-size ComposeView with a fixed id to the Activity's
 * root. It registers the back-press callback with the owner's dispatcher and insets the view by
 * the system bars. The fixed id keeps one overlay per root.
 */
package app.overlay2

import app.backpress.BackCallback
import app.core.Analytics
import app.core.SessionStore
import app.feedback.Feedback
import app.navigation.Navigator
import app.runnables.PostedTask
import app.views.ActivityViews

import android.app.ActionBar
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Compose-aware overlay injector.
 * Registered as ActivityLifecycleCallbacks; adds the overlay ComposeView when an Activity is resumed.
 */
class ComposeOverlayInjector(
    val sessionStore: SessionStore,
    val analytics: Analytics,
    val feedback: Feedback,
    val navigator: Navigator,
) : Application.ActivityLifecycleCallbacks {

    val lock = Any()

    val backPressCallback = BackCallback(this, 2, false)

    /**
     * While this is null, onActivityResumed records the Activity and posts nothing.
     */
    var pendingViewModel: OverlayViewModel? = null

    /**
     * Holds the last resumed Activity. attachComposeView returns early until the first resume sets
     * it.
     */
    lateinit var currentActivity: Activity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        val vm = pendingViewModel ?: return
        val handler = Handler(Looper.getMainLooper())
        // A zero delay still defers the task to a later main-loop message, after this resume
        // callback returns.
        handler.postDelayed(PostedTask(9, this, vm), 0L)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    /**
     * Adds the overlay ComposeView for the given view model to the current Activity, unless it is already there.
     */
    fun attachComposeView(viewModel: OverlayViewModel) {
        if (!::currentActivity.isInitialized) return
        val root = ActivityViews.rootOf(currentActivity)
        // An existing view with OVERLAY_ID means this root already has the overlay, so nothing is
        // added twice.
        if (root.findViewById<View>(OVERLAY_ID) != null) return

        sessionStore.attach(root, currentActivity)

        val owner = io.sentry.config.a_2.h(root)
        if (owner != null) {
            val callback = backPressCallback
            // Removing the callback before adding it keeps it from being registered twice.
            callback.remove()
            val dispatcher = owner.onBackPressedDispatcher
            dispatcher.addCallback(callback)
        }

        val composeView = ComposeView(currentActivity)
        composeView.setId(OVERLAY_ID)
        // Both dimensions are -1, Android's MATCH_PARENT, so the overlay fills the root apart from
        // the inset margins.
        val params: ViewGroup.MarginLayoutParams =
                ActionBar.LayoutParams(
                        -1,
                        -1
                )
        // Keep the overlay clear of the system bars.
        val systemBars = ViewCompat.getRootWindowInsets(root)
            ?.getInsets(WindowInsetsCompat.Type.systemBars())
        // Insets are null while the root is not attached to a window, and the view then gets no
        // margins.
        if (systemBars != null) {
            params.setMargins(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
        }
        composeView.setLayoutParams(params)
        composeView.setContent {
            ComposeContent(1, this, viewModel, root, composeView).Content()
        }
        root.addView(composeView)
    }

    companion object {
        private const val OVERLAY_ID = 2131361889
    }
}
