/*
 * A restart block that recomposes one of four screens with the view model and navigator it
 * captured: 0 is the search screen, 1 the panel content, 2 the home screen, and any other value
 * ScreenKt.screen.
 */
package search

import kotlin.jvm.internal.Lambda

import androidx.navigation.NavHostController

import app.ui.screens.screen

import panel.PanelScreen

import androidx.compose.runtime.Composer

import app.overlay2.OverlayViewModel
import androidx.compose.runtime.updateChangedFlags

class SearchScreenLambda(val viewModel: OverlayViewModel, val navigator: NavHostController, val changedFlags: Int, val variant: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any
    {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Branches 0 and 1 OR 1 into the captured flags before updateChangedFlags, so
        // the callee gets its original flags plus that bit. searchScreen installs variant 0 as its
        // own restart block.
        when(variant)
        {
            0 -> SearchComposables.searchScreen(this.viewModel, this.navigator, composer, updateChangedFlags(this.changedFlags or 1))
            1 -> PanelScreen.content(this.viewModel, this.navigator, composer, updateChangedFlags(this.changedFlags or 1))
            2 -> W0.compose(composer) { screen(this.viewModel.apps, this.navigator) }
            else -> W0.compose(composer) { screen(this.viewModel.apps, this.navigator) }
        }
        return Unit
    }
}
