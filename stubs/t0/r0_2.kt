// Shrunk name of foundation-layout's PaddingValuesImpl (start, top, end, bottom).
package t0

internal typealias r0_2 = androidx.compose.foundation.layout.PaddingValuesImpl
