// Shrunk name of androidx.compose.runtime.saveable.SaverScope.
package X0

typealias n = androidx.compose.runtime.saveable.SaverScope
