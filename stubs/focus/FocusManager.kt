// Readable name of Compose's FocusManager.
package focus

typealias FocusManager = androidx.compose.ui.focus.FocusManager
