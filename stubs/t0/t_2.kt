// Shrunk name of androidx.compose.foundation.layout.PaddingValues.
package t0

typealias t_2 = androidx.compose.foundation.layout.PaddingValues
