// Shrunk name of androidx.compose.ui.geometry.Size (members: a the packed value, e isEmpty, in the callers' ShrunkMembers).
package g1

typealias e_2 = androidx.compose.ui.geometry.Size
