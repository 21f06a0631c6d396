/*
 * Supplies view outlines chosen by a kind code. Kind 0 copies a path from a ViewLayer, kinds 1 to
 * 3 give a full-size rectangle with zero alpha, and any other kind copies a LayerView's outline
 * when it has one.
 */
package app.functions

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

import app.graphics.LayerView

class OutlineProvider(val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> {
                val path = (view as ViewLayer).e.b()
                outline.set(path!!)
            }
            1 -> {
                outline.setRect(0, 0, view.width, view.height)
                // Zero alpha keeps the rectangle as the outline shape while the outline casts no
                // visible shadow.
                outline.alpha = 0.0f
            }

            2 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0.0f
            }

            3 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0.0f
            }

            else -> {
                if (view is LayerView) {
                    view.layerOutline?.let { outline.set(it) }
                }
            }
        }
    }
}
