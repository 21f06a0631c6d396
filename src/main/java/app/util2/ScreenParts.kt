/*
 * Small parts of the panel's screens: the back button, the chevron of a menu row and three text
 * styles, all coloured from LocalAppColors.
 */
package app.util2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.LocalAppColors

/** A round button with a left arrow; shown only while [visible]. */
@Composable
fun BackButton(modifier: Modifier, onClick: () -> Unit, visible: Boolean) {
    // An invisible button returns before composing anything, so it takes no space and has no touch
    // target.
    if (!visible) return
    val colors = LocalAppColors.current
    // Clipping comes before background and clickable, so both the fill and the press ripple stay
    // inside the 40 dp circle. The semantics label lets accessibility services announce it as
    // Back.
    Canvas(
        modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(colors.surface)
            .clickable(onClick = onClick)
            .semantics { contentDescription = "Back" },
    ) { arrow(colors.onSurface, left = true) }
}

@Composable
fun ChevronIcon() {
    // Uses the text colour at 60% alpha, the same tint DescriptionText uses.
    val color = LocalAppColors.current.onSurface.copy(alpha = 0.6f)
    Canvas(Modifier.size(16.dp)) { arrow(color, left = false) }
}

/**
 * A null modifier stands for the plain Modifier.
 */
@Composable
fun ItemText(modifier: Modifier?, text: String) =
    Text(text, modifier ?: Modifier, color = LocalAppColors.current.onSurface, fontSize = 17.sp)

@Composable
fun LabelText(modifier: Modifier, text: String) =
    Text(text, modifier, color = LocalAppColors.current.onSurface, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)

@Composable
fun DescriptionText(modifier: Modifier, text: String) =
    Text(text, modifier, color = LocalAppColors.current.onSurface.copy(alpha = 0.6f), fontSize = 13.sp)

// A chevron pointing left or right, centred in the drawing area.
private fun DrawScope.arrow(color: Color, left: Boolean) {
    // d is a sixth of the shorter side, so the chevron spans 2d across and 4d tall. In a 16 dp
    // box, d is about 2.67 dp, giving roughly 5.3 by 10.7 dp.
    val d = size.minDimension / 6
    // A left chevron puts its tip d left of centre and ends its arms d right of it; a right
    // chevron mirrors this.
    val tip = Offset(center.x + if (left) -d else d, center.y)
    val back = center.x + if (left) d else -d
    // The stroke is 2 dp converted at the current density. Round caps let the two arms meet
    // smoothly at the tip.
    val stroke = 2.dp.toPx()
    drawLine(color, tip, Offset(back, center.y - 2 * d), stroke, StrokeCap.Round)
    drawLine(color, tip, Offset(back, center.y + 2 * d), stroke, StrokeCap.Round)
}
