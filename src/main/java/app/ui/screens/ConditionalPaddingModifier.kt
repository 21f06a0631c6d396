/*
 * Returns a copy of the given modifier clipped to a rounded shape, so that consecutive list rows
 * can read as a single card. The two shared instances handle the first row and the last row.
 */
package app.ui.screens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

// Rounds the top corners (variant 0) or the bottom corners (other variants) of a grouped entry.
class ConditionalPaddingModifier(private val variant: Int) : Function1<Modifier, Modifier> {

    override fun invoke(p1: Modifier): Modifier {
        // Any variant other than 0 takes the bottom-corner branch, so the value 1 in paddingEnd
        // has no special meaning of its own.
        return when (variant) {
            0 -> p1.clip(
                RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            )

            else -> p1.clip(
                RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp),
            )
        }
    }

    companion object {
        val paddingStart = ConditionalPaddingModifier(0)
        val paddingEnd = ConditionalPaddingModifier(1)
    }
}
