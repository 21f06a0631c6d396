// Shrunk lambda class of one-argument blocks; kind 17 draws the screen-capture header's close cross in the theme's text colour
// on its DrawScope, kind 18 places a short list at its layout's drag offset.
package pj

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import listing.ListLayout

class y_2(private val captured: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        17 -> drawClose(p as DrawScope)
        18 -> (captured as ListLayout).offset.value
        else -> error("block kind $kind")
    }

    private fun drawClose(scope: DrawScope) = with(scope) {
        val color = (captured as H6.c_2).c()
        val arm = 6.dp.toPx()
        val c = center
        drawLine(color, Offset(c.x - arm, c.y - arm), Offset(c.x + arm, c.y + arm), 2.dp.toPx())
        drawLine(color, Offset(c.x - arm, c.y + arm), Offset(c.x + arm, c.y - arm), 2.dp.toPx())
    }
}
