// Stand-in for AndroidView (Android-only): makes the view once with factory(LocalContext), runs update on it after each composition, lays out an empty box.
package androidx.compose.ui.viewinterop

import W0.compose
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

object a_2 {
    @JvmStatic fun a(factory: (Any?) -> Any?, modifier: Modifier?, update: ((Any?) -> Any?)?, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            val context = LocalContext.current
            val view = remember { factory(context) }
            SideEffect { if (defaults and 4 == 0) update?.invoke(view) }
            Box(modifier ?: Modifier)
        }
}
