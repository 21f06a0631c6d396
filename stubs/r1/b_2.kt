// Shrunk name of Compose's KeyEvent (a = its Android event, in the callers' ShrunkMembers.kt).
package r1

typealias b_2 = androidx.compose.ui.input.key.KeyEvent
