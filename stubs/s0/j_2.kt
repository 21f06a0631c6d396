// Shrunk name of MutableInteractionSource.
package s0

typealias j_2 = androidx.compose.foundation.interaction.MutableInteractionSource
