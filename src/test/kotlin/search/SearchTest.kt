/*
 * Tests the font search: how FilteredListSupplier filters, the search screen inside a NavHost, and
 * each composable lambda class used to build it. Each test instance has one OverlayViewModel with
 * 22 downloadable font names and two app fonts, so the expected matches can be counted by hand.
 * Scene tests use mainScene and its helpers pass, node, tap and type to render, query and act on
 * the semantics tree.
 */
package search

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.*
import app.overlay2.OverlayViewModel
import editor.EditorState
import entries.Entry
import entries.EntryState
import fonts.FontsDatabase
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.NavigatorCallback
import viewmodel.DownloadableFonts
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Roboto, Lobster and Face 1 to Face 20 make 22 names; two app fonts are appended to
     * appFontList.
     */
    private val vm = OverlayViewModel(downloadableFonts = lazy { DownloadableFonts(listOf("Roboto", "Lobster") + (1..20).map { "Face $it" }) })
        .apply { appFontList += listOf(FontsDatabase("Brand Sans", null, null), FontsDatabase("Logo", null, null)) }

    private fun names(list: Any?) = (list as List<*>).map { (it as FontsDatabase).name }

    @Test
    fun queryFiltersEachListAndEmptyQueryGivesWholeList() {
        val query = mutableStateOf("")
        // Index 1 supplies downloadable fonts, 2 app fonts and 0 system fonts, matching the order
        // of the whole lists built next.
        val lists = listOf(1, 2, 0).map { FilteredListSupplier(query, vm, it) }
        val whole = listOf(vm.downloadableFonts.value.fonts(), vm.appFonts(), vm.systemFonts())
        // An empty query returns the very list object, not a filtered copy.
        lists.zip(whole).forEach { (list, all) -> assertSame(all, list()) }
        query.value = "o"
        // "o" keeps Roboto, Lobster and Logo but no Face name and not Brand Sans; of the system
        // fonts only Monospace matches.
        assertEquals(listOf(listOf("Roboto", "Lobster"), listOf("Logo"), listOf("Monospace")), lists.map { names(it()) })
        query.value = "LO"
        // Upper-case LO still finds Lobster and Logo, so matching ignores case; Monospace has no
        // "lo".
        assertEquals(listOf(listOf("Lobster"), listOf("Logo"), listOf()), lists.map { names(it()) })
    }

    @Test
    fun screenFiltersFocusesFollowsTheListAndGoesBack() {
        lateinit var nav: NavHostController
        val s = mainScene(400, 800) {
            nav = rememberNavController()
            NavHost(nav, "Home") {
                composable("Home") { Text("home") }
                composable("Search") { SearchComposables.searchScreen(vm, nav, currentComposer, 0) }
            }
        }
        nav.navigate("Search")
        // pass() renders the navigation to Search before any node is read.
        s.pass()
        // The text field is focused on arrival.
        assertEquals(true, s.nodes().first { SemanticsActions.SetText in it.config }.config.getOrNull(SemanticsProperties.Focused))
        // Writes the rendered frame as a PNG; writeBytes does not create the target directory, so
        // it must already exist.
        File("target/search-screen.png").writeBytes(s.frame().encodeToData(EncodedImageFormat.PNG)!!.bytes)
        listOf("Downloadable fonts", "Roboto", "Face 12").forEach { assertNotNull(it, s.node(it)) }
        s.tap("Roboto")
        // Tapping a font copies its name to the clipboard.
        assertEquals("Roboto", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        s.type("o")
        listOf("Roboto", "Lobster", "App fonts", "Logo", "System fonts", "Monospace").forEach { assertNotNull(it, s.node(it)) }
        listOf("Face 1", "Brand Sans", "Serif").forEach { assertNull(it, s.node(it)) }
        // No font name contains "ozz", so the empty-result text is shown.
        s.type("ozz")
        assertNotNull(s.node("No fonts found"))
        // Clearing the query brings the full lists back for the scroll checks.
        s.type("")

        // Scrolls the lazy list through its ScrollToIndex action and renders.
        fun scroll(to: Int) = s.nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(to).also { s.pass() }
        scroll(12)
        // At index 12 Back is not in the tree; scrolling back to 0 brings it back for the tap.
        assertNull(s.node("Back"))
        scroll(0)
        s.tap("Back")
        s.pass()
        assertEquals("Home", nav.currentDestination?.route)
    }

    @Test
    fun everyLambdaVariantComposesItsContent() {
        // Each case pairs a text or test tag that must appear with content built from one lambda
        // class; the last three run SearchScreenLambda variants 1 to 3, and each must show Apps.
        val cases = listOf<Pair<String, @Composable () -> Unit>>(
            "s0" to { Box(Modifier.testTag("s0")) { LazyItemLambda.SpacerLambda(null, currentComposer, 0) } },
            "s1" to { Box(Modifier.testTag("s1")) { LazyItemLambda.PaddingLambda(null, currentComposer, 0) } },
            "No fonts found" to { LazyItemLambda(3, 2)(null, currentComposer, 0) },
            "App fonts" to { StringResourceItemLambda(R.string.search_app_fonts)(null, currentComposer, 0) },
            "Search fonts" to { ContentLambda(true, rememberNavController(), remember { mutableStateOf("") }, 0, 0)(currentComposer, 0) },
            "toggle" to { ContentLambda(true, Modifier.testTag("toggle"), {}, 0, 1)(currentComposer, 0) },
            "typed" to { ContentLambda(true, TextFieldValue("typed"), EditorState(), 0, 2)(currentComposer, 0) },
            "two" to { Column { ContentLambda(this, true, listOf("one", "two"), 0)(currentComposer, 0) } },
            "right" to { ContentLambda(true, Entry("left", "right"), EntryState(), 0, 4)(currentComposer, 0) },
            "Back" to { ContentLambda(Modifier, true, NavigatorCallback(rememberNavController(), 1), 0)(currentComposer, 0) },
            "Downloadable fonts" to { SearchScreenLambda(vm, rememberNavController(), 0, 0)(currentComposer, 0) },
        ) + (1..3).map { v -> "Apps" to @Composable { SearchScreenLambda(vm, rememberNavController(), 0, v)(currentComposer, 0) } }
        // Swapping this state replaces the scene's content without building a new scene.
        var shown by mutableStateOf(cases[0].second)
        val s = mainScene(400, 800) { shown() }
        // Shows case i, renders with pass(100), fails with the case's text if its node is missing,
        // and otherwise returns that node.
        fun show(i: Int) = cases[i].let { (text, content) -> shown = content; s.pass(100); checkNotNull(s.node(text)) { text } }
        cases.indices.forEach(::show)
        // The spacer case's node is 88 high and the padding case's is 16.
        assertEquals(88, show(0).size.height)
        assertEquals(16, show(1).size.height)
        // The toggle case reports its state as On.
        assertEquals(ToggleableState.On, show(5).config[SemanticsProperties.ToggleableState])
    }
}
