// Shrunk name of DrawScope (B, drawRect with packed arguments, is in the callers' ShrunkMembers.kt).
package j1

typealias e_2 = androidx.compose.ui.graphics.drawscope.DrawScope
