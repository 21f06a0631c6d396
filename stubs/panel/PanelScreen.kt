// The panel's content under the name the search screens use: the panel's nav host over the overlay view model's screens.
package panel

import W0.compose
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.overlay2.OverlayViewModel
import app.ui.navigation.PanelNavHost

object PanelScreen {
    @JvmStatic fun content(viewModel: OverlayViewModel, navigator: NavHostController, composer: Composer, changed: Int) =
        compose(composer) { PanelNavHost(viewModel.apps, navigator) }
}
