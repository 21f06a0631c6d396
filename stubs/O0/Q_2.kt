// Shrunk name of the Compose runtime's KeyInfo (a group's key, object key, location, nodes and index).
package O0

internal typealias Q_2 = androidx.compose.runtime.composer.gapbuffer.KeyInfo
