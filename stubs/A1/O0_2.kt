// Shrunk name of the Compose ClipboardManager.
package A1

@Suppress("DEPRECATION")
typealias O0_2 = androidx.compose.ui.platform.ClipboardManager
