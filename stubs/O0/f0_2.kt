// Shrunk name of the runtime's FloatState (h = floatValue, in the callers' ShrunkMembers.kt).
package O0

typealias f0_2 = androidx.compose.runtime.FloatState
