// Stands in for Compose's Android-only ComposeView (not in the desktop jars): a view that keeps its content and, while attached, composes it in a scene on the main looper (re-rendered after state writes); it draws no pixels into the view.
package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class ComposeView(context: Context) : FrameLayout(context) {
    private var content: (@Composable () -> Unit)? = null
    private var writes: ObserverHandle? = null
    private var framePosted = false
    private val main = Handler(Looper.getMainLooper())
    private val frame = Runnable {
        framePosted = false
        Snapshot.sendApplyNotifications()
        scene?.render(System.nanoTime())?.close()
        // state written while composing asks for another frame
        if (scene?.hasInvalidations() == true) postFrame()
    }

    private fun postFrame() {
        if (!framePosted) {
            framePosted = true
            main.post(frame)
        }
    }

    /** The composition of the content, while the view is attached. */
    var scene: ImageComposeScene? = null
        private set

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        if (isAttachedToWindow) compose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compose()
    }

    override fun onDetachedFromWindow() {
        dispose()
        super.onDetachedFromWindow()
    }

    private fun compose() {
        val content = content ?: return
        dispose()
        // the lifecycle of the view tree: its back-press dispatcher's owner, else the context's
        val owner = findViewTreeOnBackPressedDispatcherOwner() ?: context as? LifecycleOwner
        val metrics = resources.displayMetrics
        scene = ImageComposeScene(metrics.widthPixels, metrics.heightPixels, Density(metrics.density), MainLooper) {
            CompositionLocalProvider(LocalContext provides context) {
                if (owner == null) content() else CompositionLocalProvider(LocalLifecycleOwner provides owner, content = content)
            }
        }
        writes = Snapshot.registerGlobalWriteObserver { postFrame() }
        frame.run()
    }

    private fun dispose() {
        writes?.dispose()
        writes = null
        scene?.close()
        scene = null
    }

    /** Runs the composition's effects on the main looper, as Android's UI dispatcher does. */
    private object MainLooper : CoroutineDispatcher() {
        private val handler = Handler(Looper.getMainLooper())
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            handler.post(block)
        }
    }
}
