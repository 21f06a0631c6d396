// Shrunk name of Compose's TextLayoutResult.
package K1

typealias N = androidx.compose.ui.text.TextLayoutResult
