// Shrunk name of androidx.compose.foundation.layout.PaddingValues, as the button content and the layout code cast it.
package t0

typealias p0_2 = androidx.compose.foundation.layout.PaddingValues
