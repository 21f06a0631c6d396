// Shrunk name of Compose's DrawTransform (C = clipRect, in the callers' ShrunkMembers.kt).
package f9

typealias a_2 = androidx.compose.ui.graphics.drawscope.DrawTransform
