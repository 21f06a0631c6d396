// Stand-in for Compose's Android ViewLayer: a view whose outline resolver (e) gives the layer's outline built from its clip path (b()).
package app.functions

import android.content.Context
import android.graphics.Outline
import android.graphics.Path
import android.view.View

open class ViewLayer(context: Context) : View(context) {
    @JvmField val e = OutlineResolver()

    class OutlineResolver {
        /** The layer's clip shape as a path; null while the layer has no outline. */
        var path: Path? = null

        fun b(): Outline? = path?.let { Outline().apply { setPath(it) } }
    }
}
