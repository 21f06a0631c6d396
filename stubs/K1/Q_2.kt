// Shrunk name of Compose's TextRange (b collapsed and c length, in the callers' ShrunkMembers.kt).
package K1

typealias Q_2 = androidx.compose.ui.text.TextRange
