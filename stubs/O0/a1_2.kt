// Shrunk name of the runtime's ProvidableCompositionLocal.
package O0

typealias a1_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
