// Shrunk name of Compose's SemanticsPropertyReceiver.
package H1

typealias s_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
