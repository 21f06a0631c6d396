// Shrunk name of the Material Text (b: String, c: AnnotatedString), called with its composer, changed flags and defaults mask (bit n: argument n defaulted).
package G0

import W0.compose
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object X0_2 {
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // A set bit n marks argument n as defaulted, so given(n) tests for a clear bit; modifier,
        // style and onTextLayout fall back only on null and the nullable font arguments pass
        // straight through, so a non-null value sent with its bit set is kept here, where the
        // compiled Text would drop it.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        compose(composer) {
            Text(
                text, modifier ?: Modifier, if (given(2)) color else Color.Unspecified, if (given(3)) fontSize else TextUnit.Unspecified,
                fontStyle, fontWeight, fontFamily, if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified, textDecoration, textAlign,
                if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified, if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
                !given(12) || softWrap, if (given(13)) maxLines else Int.MAX_VALUE, if (given(14)) minLines else 1, onTextLayout ?: {},
                style ?: LocalTextStyle.current
            )
        }
    }
    /** c: the same Text for an AnnotatedString (its links open through the platform's UriHandler). */
    @JvmStatic fun c(
        text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent>?,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        compose(composer) {
            Text(
                text, modifier ?: Modifier, if (given(2)) Color(color.toULong()) else Color.Unspecified, if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
                fontStyle, fontWeight, fontFamily, if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified, textDecoration, textAlign,
                if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified, if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
                !given(12) || softWrap, if (given(13)) maxLines else Int.MAX_VALUE, if (given(14)) minLines else 1, inlineContent ?: emptyMap(),
                onTextLayout ?: {}, style ?: LocalTextStyle.current
            )
        }
    }
}
