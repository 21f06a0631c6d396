/*
 * Applies a modifier step only when a condition holds.
 */
package app.modifiers

import androidx.compose.ui.Modifier

fun Modifier.conditional(condition: Boolean, block: (Modifier) -> Modifier): Modifier =
    if (condition) block(this) else this
