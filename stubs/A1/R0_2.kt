// Shrunk name of the ui CompositionLocals' helpers: a provides the host view's common locals.
package A1

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

object R0_2 {
    @Suppress("DEPRECATION")
    /** a: ProvideCommonCompositionLocals: the host view's density and layout direction and the URI handler, around content. */
    @JvmStatic fun a(owner: androidx.compose.ui.platform.AndroidComposeView, uriHandler: androidx.compose.ui.platform.UriHandler, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        W0.compose(composer) {
            androidx.compose.runtime.CompositionLocalProvider(
                LocalDensity provides androidx.compose.ui.unit.Density(owner.resources.displayMetrics.density),
                LocalLayoutDirection provides if (owner.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL) androidx.compose.ui.unit.LayoutDirection.Rtl else androidx.compose.ui.unit.LayoutDirection.Ltr,
                androidx.compose.ui.platform.LocalUriHandler provides uriHandler,
            ) { W0.lambda<@androidx.compose.runtime.Composable () -> Unit>(content)() }
        }
}
