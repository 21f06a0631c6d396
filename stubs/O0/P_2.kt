// Shrunk name of the Compose runtime's JoinedKey (a group key joined with its object key).
@file:JvmName("JoinedKeyAlias")

package O0

internal typealias P_2 = androidx.compose.runtime.JoinedKey
