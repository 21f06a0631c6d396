// Shrunk name of Compose's focus owner, joined to the FocusManager it implements (g = moveFocus, in the callers' ShrunkMembers.kt).
package f1

typealias m_2 = androidx.compose.ui.focus.FocusManager
