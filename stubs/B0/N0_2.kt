// Shrunk lambda class of contents given one scope or value: kind 2 is a text button's label in the app colours' content colour,
// kind 13 a snackbar host's snackbar, kind 15 the screen-capture preview: the capture's layout outlined, centred in the box.
package B0

import W0.compose
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.debugger.ScreenCaptureComposables
import theme.AppColors

class N0_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        compose(composer) {
            when (kind) {
                2 -> Text(first as String, color = (second as AppColors).content())
                13 -> Snackbar(scope as SnackbarData)
                15 -> (first as x6.a_2).d?.let { root ->
                    val outline = Color((second as H6.c_2).b().toULong())
                    Canvas(with(scope as BoxScope) { Modifier.align(Alignment.Center) }.aspectRatio(root.width.toFloat() / root.height)
                        .background(outline.copy(alpha = 0.05f))) {
                        ScreenCaptureComposables.drawViewElement(this, root, size.width / root.width.dp.toPx(),
                            outline.copy(alpha = 0.2f).value.toLong(), outline.value.toLong())
                    }
                }
                else -> error("content kind $kind")
            }
        }
    }
}
