// Shrunk name of Compose's AnnotatedString.Range.
package K1

typealias f_2 = androidx.compose.ui.text.AnnotatedString.Range<*>
