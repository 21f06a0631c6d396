// Shrunk name of a GL surface view's surface holder: a its listeners, g the texture, h the surface made on it.
package L3

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

class k_2 {
    @JvmField val a: Any = CopyOnWriteArrayList<o3.x_2>()
    @JvmField var g: SurfaceTexture? = null
    @JvmField var h: Surface? = null
}
