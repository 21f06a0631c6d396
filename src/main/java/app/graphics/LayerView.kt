/*
 * A view that draws one graphics layer. Its outline is the layer's outline, when the layer has one:
 * OutlineProvider's layer kind copies it.
 */
package app.graphics

import android.content.Context
import android.graphics.Outline
import android.view.View
import app.functions.OutlineProvider

class LayerView(context: Context) : View(context) {
    var layerOutline: Outline? = null
        set(value) {
            field = value
            invalidateOutline()
        }

    init {
        outlineProvider = OutlineProvider(LAYER_OUTLINE)
    }

    companion object {
        const val LAYER_OUTLINE = 4
    }
}
