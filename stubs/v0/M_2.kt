// Shrunk name of androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider.
package v0

typealias M_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
