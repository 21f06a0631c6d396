// Shrunk name of the runtime's CompositionLocalMap.
package O0

typealias m0_2 = androidx.compose.runtime.CompositionLocalMap
