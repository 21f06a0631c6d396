// Stands in for the window callback wrapper: forwards every call to the window's own callback and carries the window's
// listeners (b); e maps windows to their wrapper, guarded by f.
package gh

import android.view.Window
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class e_2(delegate: Window.Callback) : Window.Callback by delegate {
    @JvmField val b = p5.h_2(13)

    companion object {
        @JvmField val e = WeakHashMap<Window, WeakReference<e_2>>()
        @JvmField val f = Any()
    }
}
