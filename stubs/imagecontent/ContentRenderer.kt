// Draws a label or error block's text in its style.
package imagecontent

import W0.compose
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import forms.FieldContent

object ContentRenderer {
    @JvmStatic fun render(content: FieldContent?, modifier: Modifier?, onClick: Any?, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            val style = content?.style
            Text(content?.text ?: "", modifier ?: Modifier, color = fieldstyle.ColorResolver.resolve(style?.textColor, false))
        }
}
