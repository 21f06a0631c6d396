// Shrunk name of the runtime's JoinedKey (a group key made of two values).
package O0

internal typealias P_2 = androidx.compose.runtime.JoinedKey
