// Shrunk name of AwaitPointerEventScope (its shrunk member a = awaitPointerEvent is in the callers' ShrunkMembers.kt).
package t1

typealias G_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope
