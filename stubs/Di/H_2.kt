// Shrunk name of the Material Button, called with its composer and changed flags.
package Di

import W0.compose
import W0.lambda
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object H_2 {
    /**
     * changed is dropped in this stub, while the compiled Material Button reads it to skip
     * recomposing unchanged arguments.
     */
    @JvmStatic fun a(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, interactionSource: MutableInteractionSource?, elevation: ButtonElevation?,
        shape: Shape, border: BorderStroke?, colors: ButtonColors, contentPadding: PaddingValues, content: Any, composer: Composer, changed: Int
    ) = compose(composer) {
        Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, lambda<@Composable RowScope.() -> Unit>(content))
    }
}
