/*
 * Builds the overlay UI in two steps. Any non-zero type wraps a new type-0 ComposeContent in
 * OverlayTheme. Type 0 renders DebuggerContent with an ActionTask as its dismiss action.
 * ComposeOverlayInjector starts at type 1, so the debugger panel it shows is rendered inside the
 * theme.
 */
package app.overlay2

import app.debugger.DebuggerContent
import app.functions.ActionTask
import app.theme.ThemeUtils

import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * Compose content of the overlay: the debugger panel (type 0) and the themed wrapper around it (any other type).
 */
class ComposeContent(
    private val type: Int,
    private val owner: ComposeOverlayInjector,
    private val viewModel: OverlayViewModel,
    private val root: ViewGroup,
    private val composeView: ComposeView,
) {
    @Composable
    fun Content() {
        when (type) {
            0 -> {
                val dismiss = ActionTask(
                    owner, root, composeView, 27
                )
                DebuggerContent(
                    viewModel,
                    dismiss,
                )
            }
            else -> {
                val navigateBack = owner.navigator
                ThemeUtils.OverlayTheme {
                    // The same owner, view model, root and view are passed through unchanged to
                    // the debugger branch.
                    ComposeContent(
                        0, owner, viewModel, root, composeView
                    ).Content()
                }
            }
        }
    }
}
