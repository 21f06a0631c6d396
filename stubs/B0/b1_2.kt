// Stands in for foundation's TextLinkScope: a is the text its links belong to, b the state holding that text's layout;
// c clips a link's range to the text the layout shows (null when the range starts past it).
package B0

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class b1_2(@JvmField val a: AnnotatedString) {
    @JvmField val b = mutableStateOf<TextLayoutResult?>(null)

    companion object {
        @JvmStatic fun c(range: AnnotatedString.Range<*>, layout: TextLayoutResult): AnnotatedString.Range<*>? {
            val lastOffset = layout.getLineEnd(layout.lineCount - 1)
            return if (range.start < lastOffset) range.copy(end = minOf(range.end, lastOffset)) else null
        }
    }
}
