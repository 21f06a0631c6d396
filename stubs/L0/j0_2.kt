// Shrunk name of Material 3's soft keyboard listener: calls back on each global layout of the view while it is attached;
// dispose stops listening.
package L0

import android.view.View
import android.view.ViewTreeObserver

class j0_2(private val view: View, private val callback: () -> Any?) : View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    private var listening = false

    init {
        view.addOnAttachStateChangeListener(this)
        register()
    }

    override fun onViewAttachedToWindow(v: View) = register()
    override fun onViewDetachedFromWindow(v: View) = unregister()
    override fun onGlobalLayout() {
        callback()
    }

    private fun register() {
        if (listening || !view.isAttachedToWindow) return
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
        listening = true
    }

    private fun unregister() {
        if (!listening) return
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        listening = false
    }

    fun dispose() {
        unregister()
        view.removeOnAttachStateChangeListener(this)
    }
}
