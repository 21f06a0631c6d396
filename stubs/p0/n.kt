// Shrunk name of SnackbarHostKt: a = SnackbarHost(state, modifier, snackbar).
package p0

import W0.compose
import W0.lambda
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material.SnackbarHostState

object n {
    @JvmStatic fun a(state: SnackbarHostState, modifier: Modifier, snackbar: Any, composer: Composer, changed: Int) =
        compose(composer) { SnackbarHost(state, modifier, lambda<@Composable (SnackbarData) -> Unit>(snackbar)) }
}
