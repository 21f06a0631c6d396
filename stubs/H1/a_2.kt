// Shrunk constructor of Compose's AccessibilityAction (label, action).
package H1

import androidx.compose.ui.semantics.AccessibilityAction

@Suppress("UNCHECKED_CAST")
fun a_2(label: String?, action: Function<*>) = AccessibilityAction(label, action as () -> Boolean)
