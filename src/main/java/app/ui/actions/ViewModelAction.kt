/*
 * An action on an app entry bound to the view model; kind 2, the one the entry rows use, selects it.
 */
package app.ui.actions

import app.model.AppEntry
import app.overlay2.AppViewModel

class ViewModelAction(private val viewModel: AppViewModel, private val kind: Int) : (AppEntry) -> Unit {

    override fun invoke(entry: AppEntry) {
        when (kind) {
            2 -> viewModel.select(entry)
        }
    }
}
