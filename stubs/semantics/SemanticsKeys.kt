// The semantics keys the session replay reads: Compose's editable text, set-text action and content description,
// and the key its web view wrapper sets.
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

object SemanticsKeys {
    val WebView = SemanticsPropertyKey<Unit>("WebView")
}

