/*
 * A text input session: it hands out input connections made by its request, holds them weakly, and once disposed
 * (under lock, ActionLambda tag 3) makes no more; onDisposed is told when the session ends.
 */
package app.functions

import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.collection.MutableVector
import java.lang.ref.WeakReference

class InputSessionHost(private val request: D0.z_2, @JvmField val onDisposed: () -> Any?) {
    @JvmField val lock = Any()
    @JvmField var disposed = false
    @JvmField val connections = MutableVector<WeakReference<P1.n>>(arrayOfNulls(16), 0)

    fun createInputConnection(outAttributes: EditorInfo): P1.n? = synchronized(lock) {
        if (disposed) return null
        val delegate = request.a(outAttributes) ?: return null
        P1.n(delegate).also { connections.add(WeakReference(it)) }
    }
}
