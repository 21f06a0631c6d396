// Shrunk name of androidx.compose.ui.window.DialogProperties.
package a2

typealias n = androidx.compose.ui.window.DialogProperties
