/*
 * A screen's body: the model's title inside the scaffold's padding. Called with an explicit
 * composer; bit 2 of defaults marks the modifier as defaulted.
 */
package screenviews

import W0.compose
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import screens.ScreenModel

fun ScreenBody(model: ScreenModel, padding: PaddingValues, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    compose(composer) { Text(model.title, (if (defaults and 4 != 0) Modifier else modifier ?: Modifier).padding(padding)) }
