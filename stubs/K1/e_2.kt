// Shrunk name of AnnotatedString.Builder (its shrunk members are in the callers' ShrunkMembers.kt).
package K1

typealias e_2 = androidx.compose.ui.text.AnnotatedString.Builder
