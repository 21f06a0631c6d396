// Puts a full-size Compose view showing the render context over the activity's content, and takes it off.
package app.view

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.host.ActivityContext
import app.render.RenderContext

class OverlayViewHost(private val activityContext: ActivityContext?, private val renderContext: RenderContext) {
    var view: ComposeView? = null
        private set

    /** False when there is no activity to attach to. */
    fun attach(): Boolean {
        if (view != null) return true
        val activity = activityContext?.activity ?: return false
        val composeView = ComposeView(activity).apply { setContent { renderContext.Content() } }
        activity.addContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view = composeView
        return true
    }

    fun detach() {
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
    }
}
