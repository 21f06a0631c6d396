// Shrunk lambda class of drawing blocks; kind 17 draws the screen-capture header's close cross in the theme's text colour.
package pj

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class y_2(private val owner: Any?, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        check(kind == 17) { "draw kind $kind" }
        val color = (owner as H6.c_2).c()
        val arm = 6.dp.toPx()
        val c = center
        drawLine(color, Offset(c.x - arm, c.y - arm), Offset(c.x + arm, c.y + arm), 2.dp.toPx())
        drawLine(color, Offset(c.x - arm, c.y + arm), Offset(c.x + arm, c.y - arm), 2.dp.toPx())
    }
}
