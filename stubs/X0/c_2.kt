// Shrunk name of androidx.compose.runtime.saveable.SaveableStateHolder.
package X0

typealias c_2 = androidx.compose.runtime.saveable.SaveableStateHolder
