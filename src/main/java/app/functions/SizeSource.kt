/*
 * Gives a size measured elsewhere (a label's, for the outline cutout) when it is drawn.
 */
package app.functions

import androidx.compose.ui.geometry.Size

fun interface SizeSource {
    fun get(): Size
}
