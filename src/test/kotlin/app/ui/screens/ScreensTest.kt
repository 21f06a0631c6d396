package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.*
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.model.AppEntry
import app.modifiers.conditional
import app.overlay2.AppViewModel
import app.routes.menuSections
import app.ui.navigation.PanelNavHost
import kotlinx.coroutines.flow.flowOf
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    private fun ComposeUiTest.show(content: @Composable () -> Unit) = setContent {
        CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication(), content = content)
    }

    private fun ComposeUiTest.panel(vm: AppViewModel): () -> NavHostController {
        lateinit var nav: NavHostController
        show { nav = rememberNavController(); PanelNavHost(vm, nav) }
        return { nav }
    }

    private fun ComposeUiTest.open(nav: NavHostController, route: String) {
        runOnIdle { nav.navigate(route) }
        waitForIdle()
        assertEquals(route, nav.currentDestination?.route)
    }

    @Test
    fun mainMenuRowsNavigateAndBackPops() = runComposeUiTest {
        val nav = panel(AppViewModel())
        val png = Image.makeFromBitmap(onRoot().captureToImage().asSkiaBitmap()).encodeToData(EncodedImageFormat.PNG)!!
        File("target/main-menu.png").writeBytes(png.bytes)
        onNodeWithText("No app selected").assertExists()
        onNodeWithText("No apps").assertExists()
        for (section in menuSections) {
            onNodeWithText(section).performClick()
            waitForIdle()
            assertEquals(section, nav().currentDestination?.route)
            onNodeWithContentDescription("Back").performClick()
            waitForIdle()
            assertEquals("Home", nav().currentDestination?.route)
        }
    }

    @Test
    fun everyRouteIsRegisteredAndOpens() = runComposeUiTest {
        val nav = panel(AppViewModel())
        val routes = listOf("Home", "About", "Apps", "Settings", "Logs", "Licenses", "Help")
        assertEquals(routes.toSet(), nav().graph.map { it.route }.toSet())
        val shows = listOf("Apps", "About", "No apps", "No app selected", "No app selected", "Licenses", "Help")
        routes.zip(shows).forEach { (route, text) ->
            open(nav(), route)
            onAllNodesWithText(text).onFirst().assertIsDisplayed()
        }
    }

    @Test
    fun entryRowsSelectAndDetailListsLogRows() = runComposeUiTest {
        val vm = AppViewModel()
        vm.entries += AppEntry("Mail", "com.mail")
        vm.entries += AppEntry("Maps", "com.maps", flowOf("started", "tile loaded"))
        val nav = panel(vm)
        open(nav(), "Apps")
        onNodeWithText("Maps").performClick()
        assertEquals("com.maps", vm.selection.value?.packageName)
        open(nav(), "Settings")
        onNodeWithText("com.maps").assertIsDisplayed()
        open(nav(), "Logs")
        listOf("Maps", "started", "tile loaded").forEach { onNodeWithText(it).assertIsDisplayed() }
    }

    @Test
    fun spacerHeights() = runComposeUiTest {
        show {
            LazyColumn {
                for (v in 0..2) item { Box(Modifier.testTag("s$v")) { SpacerItemContent(v)(this@item) } }
            }
        }
        listOf(32, 88, 16).forEachIndexed { v, h -> onNodeWithTag("s$v").assertHeightIsEqualTo(h.dp) }
    }

    @Test
    fun firstRowRoundsTopAndLastRowRoundsBottom() = runComposeUiTest {
        show {
            Column(Modifier.testTag("card").background(Color.White)) {
                repeat(3) { i ->
                    Box(
                        Modifier.size(40.dp)
                            .conditional(i == 0, ConditionalPaddingModifier.paddingStart)
                            .conditional(i == 2, ConditionalPaddingModifier.paddingEnd)
                            .background(Color.Black),
                    )
                }
            }
        }
        val px = onNodeWithTag("card").captureToImage().toPixelMap()
        val row = px.height / 3
        fun black(x: Int, y: Int) = px[x, y] == Color.Black
        // corners: first row top clipped, bottom square; middle square; last row bottom clipped
        assertEquals(
            listOf(false, false, true, true, true, true, false, false),
            listOf(black(0, 0), black(px.width - 1, 0), black(0, row - 1), black(0, row),
                black(0, 2 * row), black(px.width - 1, 2 * row), black(0, px.height - 1), black(px.width - 1, px.height - 1)),
        )
    }
}
