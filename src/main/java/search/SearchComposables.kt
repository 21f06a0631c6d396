/*
 * Builds the font search screen: a lazy column of filtered font lists under a search bar, plus the
 * result rows, the result items and the message items that list content uses. searchScreen owns
 * the query state and passes it both to three derived filtered lists and to searchBar, whose field
 * callback is built around it. Text typed in the bar therefore reaches the column's content
 * through the derived lists. Each composable opens a restart group and sets a restart lambda on
 * the scope it gets back, so it can be recomposed alone with the same arguments. Remembered slots
 * are read in a fixed order in each call, and that order must stay the same across recompositions.
 */
package search

import android.content.Context

import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.protobuf.v0_2

import animation.Animations

import collections.Lists

import composable.ComposableContent

import content.ListContentLambda

import controls.Buttons
import controls.Dividers

import fonts.FontsDatabase

import helpers.ComposeHelpers

import layout.BoxPolicies
import layout.RowPolicies
import layout.RowScopeInstance
import layout.Spacers

import lazylist.LazyListIntervalContent
import lazylist.LazyListScope
import lazylist.LazyListStates

import lists.LazyColumns

import material.Icons
import material.Texts

import modifiers.ListStateModifiers

import androidx.navigation.NavHostController

import app.functions.ActionTask
import platform.PlatformHandler
import platform.PlatformLocals
import platform.ScopedRestartLambda
import platform.StateSetterLambda

import resources.Painters

import runtime.ComposeRuntime
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import shared.ItemContentLambda
import shared.ItemContentTypeLambda
import shared.ListIndexSupplier
import shared.NavigatorCallback

import theme.AppColors
import theme.ThemeLocals

import ui.Modifiers

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import app.overlay2.OverlayViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity

object SearchComposables
{
    // Scroll offset (in dp) of the first list item below which the search bar loses its elevation.
    const val thresholdDp = 56f

    // changedFlags is not read here; it is only handed to the restart lambda.
    fun searchScreen(viewModel: OverlayViewModel, navigator: NavHostController, composer: Composer, changedFlags: Int)
    {
        var i: Int
        composer.startRestartGroup(2040722239)
        val empty = Composer.Empty
        // The query starts as an empty string and lives in a remembered slot. Composer.Empty
        // marks a slot that has not been filled yet.
        var remembered = composer.rememberedValue()
        if (remembered === empty)
        {
            remembered = mutableStateOf("")
            composer.updateRememberedValue(remembered)
        }
        val queryState = remembered as MutableState<*>
        // The three font lists are all filtered by the same query.
        var downloadable = composer.rememberedValue()
        // Each derived list is created once and reused, because its supplier reads the query state
        // itself and does not capture its value.
        if (downloadable === empty)
        {
            downloadable = derivedStateOf(FilteredListSupplier(queryState, viewModel, 1))
            composer.updateRememberedValue(downloadable)
        }
        val downloadableResults = downloadable as State<*>
        var app = composer.rememberedValue()
        if (app === empty)
        {
            app = derivedStateOf(FilteredListSupplier(queryState, viewModel, 2))
            composer.updateRememberedValue(app)
        }
        val appResults = app as State<*>
        var system = composer.rememberedValue()
        if (system === empty)
        {
            system = derivedStateOf(FilteredListSupplier(queryState, viewModel, 0))
            composer.updateRememberedValue(system)
        }
        val systemResults = system as State<*>
        // The list state starts at index 0. The same state drives the column, the background
        // modifier and the elevation test below.
        val listState = LazyListStates.rememberLazyListState(0, composer, 0, 3)
        val modifierNested = ListStateModifiers.withListState(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
            (composer.consume(ThemeLocals.localColors) as AppColors).background(), RectangleShape), listState)
        // This uses or rather than ||, so all three changed calls always run. Each call reads and
        // records a slot, and skipping one would shift every later remembered value.
        val changed = composer.changed(downloadableResults) or composer.changed(appResults) or composer.changed(systemResults)

        var listContent = composer.rememberedValue()
        // The content lambda is rebuilt on first composition, or when any of the three state
        // objects differs from the one stored last time.
        if (changed || listContent === empty)
        {
            listContent = ListContentLambda(downloadableResults, appResults, systemResults, 5)
            composer.updateRememberedValue(listContent)
        }
        LazyColumns.lazyColumn(modifierNested, listState, null, false, null, null, null, false, listContent as Function1<Any?, Unit>, composer, 0, 252)
        var firstIndex = composer.rememberedValue()
        if (firstIndex === empty)
        {
            firstIndex = derivedStateOf(ListIndexSupplier(listState, 1))
            composer.updateRememberedValue(firstIndex)
        }
        val firstIndexState = firstIndex as State<*>
        // The bar gets true only at the top of the list: the derived index must be 0 and the first
        // item's scroll offset, converted to dp, must be below thresholdDp. Example: an offset of
        // 40 dp gives i = 1, and with index 0 the argument is true. An offset of 60 dp gives i = 0
        // and the argument is false.
        if ((composer.consume(LocalDensity) as Density).toDp((listState.scrollPosition.scrollOffset as IntState).intValue) < thresholdDp)
            i = 1
        else
            i = 0
        searchBar((firstIndexState.value as Number).toInt() == 0 && i != 0, navigator, queryState, composer, 448)
        val scope = composer.endRestartGroup()
        if (scope != null)
        {
            // Variant 0 calls searchScreen again with the captured view model and navigator.
            scope.block = SearchScreenLambda(viewModel, navigator, changedFlags, 0)
        }
    }

    // Lays out a box with the navigation button at top start and the search field at top end.
    // requestFocus is passed to the button and also sets the field's elevation target: 0 when
    // true, 12 otherwise.
    fun searchBar(requestFocus: Boolean, navigator: NavHostController, query: MutableState<*>, composer: Composer, changedFlags: Int)
    {
        composer.startRestartGroup(341599518)
        val modifier = Modifier
        val padding = 8f
        val boxModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c, padding, 32f)
        val topStart = Alignment.TopStart
        val measurePolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
        val compoundKeyHash = composer.compoundKeyHash

        val localMap = composer.currentCompositionLocalMap
        val composedModifier = Modifiers.materialize(composer, boxModifier)
        val factory = ComposeUiNode.Constructor
        // Nodes are emitted in a fixed order: start the reusable node, create it on insertion or
        // reuse the existing one, then apply the measure policy, the composition locals, the key
        // hash and the modifier. composer.end(true) closes the node after its children.
        composer.startReusableNode()

        if (composer.inserting)
        {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.updateNode(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeRuntime.updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when the node is new or the stored value differs from the
        // current hash.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash)
        {
            ComposeHelpers.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash)
        }
        ComposeRuntime.updateNode(composer, composedModifier, ComposeUiNode.SetModifier)

        val boxScope = androidx.compose.foundation.layout.b_2.a
        Buttons.navigationButton(changedFlags shl 3 and 112,
            composer,
            androidx.compose.foundation.layout.a_2.n(
                boxScope.a(modifier, topStart),
                0f,
                padding,
                0f,
                0f,
                13
            ),
            NavigatorCallback(navigator, 1),
            requestFocus)
        // The elevation animates between targets instead of jumping when requestFocus flips, and
        // its current value is read as a Dp on each composition.
        val elevation = Animations.animateDpAsState(if (requestFocus) 0f else 12f, null, "search elevation", composer, 384, 10)
        val fieldModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.d(boxScope.a(modifier, Alignment.TopEnd), 1.0f), 60f, 12f, padding, 0f, 8)
        val height = 40f
        val elevationValue = (elevation.value as Dp).value

        val hint = (composer.consume(LocalContext) as Context).getString(2131951693)

        val query_ = query
        val queryChanged = composer.changed(query_)

        // The callback wraps the query state and is rebuilt only when a different state object
        // arrives, so the field keeps the same callback across recompositions.
        var callback = composer.rememberedValue()
        if (queryChanged || callback === Composer.Empty)
        {
            callback = StateSetterLambda(query_, 4)
            composer.updateRememberedValue(callback)
        }

        v0_2.a(fieldModifier, height, elevationValue, hint, 300L, callback as Function1<Any?, Unit>, composer, 24624)
        composer.end(true)
        val scope = composer.endRestartGroup()
        if (scope != null)
        {
            // ContentLambda variant 0 calls searchBar again with the same requestFocus, navigator
            // and query.
            scope.block = ContentLambda(requestFocus, navigator, query, changedFlags, 0)
        }
    }

    // Draws one result row: the font's name in its own family and weight, a weighted spacer, and a
    // trailing icon. A divider is emitted after the row closes.
    fun searchResultItem(lazyItemScope: androidx.compose.foundation.lazy.a_2, fontsDatabase: FontsDatabase, composer: Composer, changedFlags: Int)
    {
        composer.startRestartGroup(503910488)
        val handler = composer.consume(PlatformLocals.localPlatformHandler) as PlatformHandler

        val ctx = composer.consume(LocalContext) as Context
        val modifier = Modifier
        // Clicking the row runs ActionTask with the context, the platform handler and this font.
        // The modifier first passes through a_2.b with the lazy item scope.
        val clickable = androidx.compose.foundation.a_2.e(androidx.compose.foundation.lazy.a_2.b(lazyItemScope, modifier), false, null,
            ActionTask(ctx, handler, fontsDatabase, 3), 7)
        val horizontal = 20f
        val vertical = 10f
        val modifierNested = androidx.compose.foundation.layout.a_2.k(clickable, horizontal, vertical)
        val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)

        val compoundKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val composedModifier = Modifiers.materialize(composer, modifierNested)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting)
        {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.updateNode(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeRuntime.updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash)
        {
            ComposeHelpers.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash)
        }
        ComposeRuntime.updateNode(composer, composedModifier, ComposeUiNode.SetModifier)

        val rowScope = RowScopeInstance.INSTANCE
        val name = fontsDatabase.name
        val fontSize = v0_2.q(16)
        val localColors = ThemeLocals.localColors
        val textColor = (composer.consume(localColors) as AppColors).textPrimary()
        val fontFamily = fontsDatabase.fontFamily
        Texts.text(name, null, textColor, fontSize, null, fontsDatabase.fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130962)
        // Weight 1 with fill set to true lets the spacer take all the width the text and icon
        // leave, which pushes the icon to the row's end.
        Spacers.spacer(composer, rowScope.weight(modifier, 1.0f, true))

        Icons.icon(Painters.painterResource(2131230847, composer, 0),
            (composer.consume(LocalContext) as Context).getString(2131951692),
            androidx.compose.foundation.layout.c_2.l(
                androidx.compose.foundation.layout.a_2.n(modifier, vertical, 0f, 0f, 0f, 14),
                horizontal
            ),
                (composer.consume(localColors) as AppColors).iconTint(),
                composer,
                392)
        // end(true) closes the row node, so the divider below is a sibling of the row, not a child
        // of it.
        composer.end(true)
        Dividers.divider(composer, 0)
        val scope = composer.endRestartGroup()

        if (scope != null)
        {
            // The restart lambda captures the item scope and the font, so the row recomposes alone
            // with the same arguments.
            scope.block = ScopedRestartLambda(lazyItemScope, fontsDatabase, changedFlags, 4)
        }
    }

    // Adds one lazy item per result, then a single trailing item.
    fun searchResults(lazyListScope: LazyListScope, searchResultList: List<*>)
    {
        // The item count and both item lambdas share the same items list, so the count always
        // matches what the lambdas index into.
        val items = Lists.toList(searchResultList)
        val i = items.size
        val itemContent = ComposableContent(ItemContentLambda(items, 1), -632812321, true)
        val intervals = lazyListScope as LazyListIntervalContent

        // An empty result list adds no result rows, but the trailing item is still added.
        intervals.items(i, null, ItemContentTypeLambda(items, 1), itemContent)
        LazyListScope.item(intervals, null, TrailingItemLambda.instance, 3)
    }

    fun addMessageItem(lazyListScope: LazyListScope, default: Int)
    {
        // The item lambda keeps only the resource id; the header text is looked up each time the
        // item composes.
        LazyListScope.item(lazyListScope, null, ComposableContent(StringResourceItemLambda(default), -2063565440, true), 3)
    }
}
