package search

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.*
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.R
import app.overlay2.OverlayViewModel
import editor.EditorState
import entries.Entry
import entries.EntryState
import fonts.FontsDatabase
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.NavigatorCallback
import viewmodel.DownloadableFonts
import java.io.File

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val vm = OverlayViewModel(downloadableFonts = lazy { DownloadableFonts(listOf("Roboto", "Lobster") + (1..20).map { "Face $it" }) })
        .apply { appFontList += listOf(FontsDatabase("Brand Sans", null, null), FontsDatabase("Logo", null, null)) }

    private fun ComposeUiTest.show(content: @Composable () -> Unit) =
        setContent { CompositionLocalProvider(LocalContext provides app, content = content) }

    private fun names(list: Any?) = (list as List<*>).map { (it as FontsDatabase).name }

    @Test
    fun queryFiltersEachListAndEmptyQueryGivesWholeList() {
        val query = mutableStateOf("")
        val lists = listOf(1, 2, 0).map { FilteredListSupplier(query, vm, it) }
        val whole = listOf(vm.downloadableFonts.value.fonts(), vm.appFonts(), vm.systemFonts())
        lists.zip(whole).forEach { (list, all) -> assertSame(all, list()) }
        query.value = "o"
        assertEquals(listOf(listOf("Roboto", "Lobster"), listOf("Logo"), listOf("Monospace")), lists.map { names(it()) })
    }

    @Test
    fun screenFiltersFocusesFollowsTheListAndGoesBack() = runComposeUiTest {
        lateinit var nav: NavHostController
        show {
            nav = rememberNavController()
            NavHost(nav, "Home") {
                composable("Home") { Text("home") }
                composable("Search") { SearchComposables.searchScreen(vm, nav, currentComposer, 0) }
            }
        }
        runOnIdle { nav.navigate("Search") }
        mainClock.advanceTimeBy(400)
        onNode(hasSetTextAction()).assertIsFocused()
        File("target/search-screen.png").writeBytes(Image.makeFromBitmap(onRoot().captureToImage().asSkiaBitmap()).encodeToData(EncodedImageFormat.PNG)!!.bytes)
        listOf("Downloadable fonts", "Roboto", "Face 12").forEach { onNodeWithText(it).assertIsDisplayed() }
        onNodeWithText("Roboto").performClick()
        assertEquals("Roboto", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        onNode(hasSetTextAction()).performTextInput("o")
        listOf("Roboto", "Lobster", "App fonts", "Logo", "System fonts", "Monospace").forEach { onNodeWithText(it).assertIsDisplayed() }
        listOf("Face 1", "Brand Sans", "Serif").forEach { onNodeWithText(it).assertDoesNotExist() }
        onNode(hasSetTextAction()).performTextInput("zz")
        onNodeWithText("No fonts found").assertExists()
        onNode(hasSetTextAction()).performTextClearance()

        onNode(hasScrollAction()).performScrollToIndex(12)
        onNodeWithContentDescription("Back").assertDoesNotExist()
        onNode(hasScrollAction()).performScrollToIndex(0)
        onNodeWithContentDescription("Back").performClick()
        runOnIdle { assertEquals("Home", nav.currentDestination?.route) }
    }

    @Test
    fun everyLambdaVariantComposesItsContent() = runComposeUiTest {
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
        var shown by mutableStateOf(cases[0].second)
        show { shown() }
        for ((text, content) in cases) {
            shown = content
            onAllNodes(hasText(text) or hasContentDescription(text) or hasTestTag(text)).onFirst().assertExists()
        }
        shown = cases[0].second
        onNodeWithTag("s0").assertHeightIsEqualTo(88.dp)
        shown = cases[1].second
        onNodeWithTag("s1").assertHeightIsEqualTo(16.dp)
        shown = cases[5].second
        onNodeWithTag("toggle").assertIsOn()
    }
}
