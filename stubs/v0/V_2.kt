// Shrunk name of androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList.
package v0

typealias V_2 = androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
