/*
 * A two-argument restart block that re-invokes one composable with the values it captured, picked
 * by variant: 0 is the search bar, 1 a toggle, 2 an input field, 3 a home screen section, 4 an
 * entry, and any other value a navigation button. The fields are untyped, so each branch casts
 * content and extra to what its callee expects. The constructors decide which variant goes with
 * which argument types.
 */
package search

import controls.Buttons

import editor.EditorState

import entries.Entry
import entries.EntryState

import home.HomeScreens

import kotlin.jvm.internal.Lambda

import androidx.compose.foundation.layout.ColumnScope

import androidx.navigation.NavHostController

import resources.InputFields

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import androidx.compose.ui.text.input.TextFieldValue

import androidx.compose.ui.Modifier

import widgets.WidgetComposables
import androidx.compose.runtime.updateChangedFlags

/**
 * content and extra hold the arguments that vary by variant, and flag is passed to every callee.
 * changedFlags are the caller's flags, and each branch ORs 1 into them before updateChangedFlags.
 */
class ContentLambda(val content: Any?, val extra: Any?, val flag: Boolean, val changedFlags: Int, val variant: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds variant 5, the navigation button. onClick must be a Lambda subclass, or the cast
     * throws.
     */
    constructor(modifier: Modifier, flag: Boolean, onClick: Function0<*>, changedFlags: Int) : this(modifier, onClick as Lambda<*>, flag, changedFlags, 5)

    /**
     * Builds variant 3, a home screen section over the given list.
     */
    constructor(scope: ColumnScope, flag: Boolean, list: List<*>, changedFlags: Int) : this(scope, list, flag, changedFlags, 3)

    /**
     * The flag comes first here, so a call such as ContentLambda(requestFocus, navigator, query,
     * changedFlags, 0) in searchBar resolves to this constructor. The primary constructor does not
     * match, because its third parameter must be a Boolean.
     */
    constructor(flag: Boolean, content: Any?, extra: Any?, changedFlags: Int, variant: Int) : this(content, extra, flag, changedFlags, variant)

    override fun invoke(p1: Any?, p2: Any?): Any
    {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when(variant)
        {
            0 ->
            {
                val flags = updateChangedFlags(this.changedFlags or 1)
                // Variant 0 is the search bar's own restart block: content is the NavHostController and
                // extra is the query state.
                SearchComposables.searchBar(this.flag, this.content as NavHostController, this.extra as MutableState<*>, composer, flags)
            }
            1 ->
            {
                val flags = updateChangedFlags(this.changedFlags or 1)
                // The toggle and the navigation button take the flags and composer first and the
                // Boolean last, unlike the other callees.
                WidgetComposables.toggle(flags, composer, this.content as Modifier, this.extra as Function0<Unit>, this.flag)
            }
            2 ->
            {
                val flags = updateChangedFlags(this.changedFlags or 1)
                InputFields.inputField(this.flag, this.content as TextFieldValue, this.extra as EditorState, composer, flags)
            }
            3 ->
            {
                val flags = updateChangedFlags(this.changedFlags or 1)
                HomeScreens.section(this.content as ColumnScope, this.flag, this.extra as List<*>, composer, flags)

            }
            4 ->
            {
                val flags = updateChangedFlags(this.changedFlags or 1)
                WidgetComposables.entry(this.content as Entry, this.extra as EntryState, this.flag, composer, flags)
            }
            else ->
            {
                val flags = updateChangedFlags(this.changedFlags or 1)
                Buttons.navigationButton(flags, composer, this.content as Modifier, (this.extra as Lambda<*>) as Function0<Unit>, this.flag)
            }
        }
        return Unit
    }
}
