/*
 * Renders the panel navigation host and a few row helpers into off-screen Compose scenes, then
 * checks navigation, visible text and drawn pixels. panel() composes the host, stores the nav
 * controller created during composition in a field, and runs one pass so the graph exists before
 * tests navigate. Text and taps are matched through semantics nodes, and every change is followed
 * by pass() so the next frame reflects it. The last two tests render helper composables alone to
 * check spacer heights and rounded corners pixel by pixel.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.*
import app.model.AppEntry
import app.modifiers.conditional
import app.overlay2.AppViewModel
import app.routes.menuSections
import app.ui.navigation.PanelNavHost
import kotlinx.coroutines.flow.flowOf
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Set during composition inside panel(). Reading it before panel() runs throws, because it is
     * lateinit.
     */
    private lateinit var nav: NavHostController
    /**
     * The scene is 400 wide and 800 high by default. The pass after building composes the first
     * frame so that nav holds a graph.
     */
    private fun panel(vm: AppViewModel, height: Int = 800) = mainScene(400, height) { nav = rememberNavController(); PanelNavHost(vm, nav) }.also { it.pass() }

    /**
     * Navigation takes effect only after a pass. The assertion confirms the destination actually
     * changed to the requested route.
     */
    private fun ImageComposeScene.open(route: String) {
        nav.navigate(route)
        pass()
        assertEquals(route, nav.currentDestination?.route)
    }

    @Test
    fun mainMenuRowsNavigateAndBackPops() {
        val s = panel(AppViewModel())
        // Writes the first frame to a PNG for manual inspection; nothing asserts on it.
        File("target/main-menu.png").writeBytes(s.frame().encodeToData(EncodedImageFormat.PNG)!!.bytes)
        assertNotNull(s.node("No app selected"))
        assertNotNull(s.node("No apps"))
        // Each section row must open a route of the same name, and Back must return to Home, so
        // every section starts from Home.
        for (section in menuSections) {
            s.tap(section)
            s.pass()
            assertEquals(section, nav.currentDestination?.route)
            s.tap("Back")
            s.pass()
            assertEquals("Home", nav.currentDestination?.route)
        }
    }

    @Test
    fun everyRouteIsRegisteredAndOpens() {
        val s = panel(AppViewModel())
        val routes = listOf("Home", "About", "Apps", "Settings", "Logs", "Licenses", "Help")
        // Routes are compared as sets, so order does not matter but a missing or extra route
        // fails.
        assertEquals(routes.toSet(), nav.graph.map { it.route }.toSet())
        // The expected text for each route, in the same order as routes. Logs and Settings both
        // show "No app selected" while nothing is chosen.
        val shows = listOf("Apps", "About", "No apps", "No app selected", "No app selected", "Licenses", "Help")
        routes.zip(shows).forEach { (route, text) ->
            s.open(route)
            assertNotNull(route, s.node(text))
        }
    }

    @Test
    fun backButtonShowsUntilTheListScrollsPastItsThreshold() {
        // Forty log lines make the Logs list long enough to scroll inside a panel 300 high.
        val vm = AppViewModel().apply { select(AppEntry("Maps", "com.maps", flowOf(*Array(40) { "line $it" }))) }
        val s = panel(vm, 300)
        for (route in listOf("Home", "Logs")) {
            if (route != "Home") s.open(route)
            assertNotNull(route, s.node("Back"))
            // Dragging up by 120 from y 250 scrolls past the threshold where Back hides. Dragging
            // down by 150 from y 100 scrolls back and shows it again.
            s.drag(Offset(200f, 250f), Offset(0f, -120f))
            s.pass()
            assertNull(route, s.node("Back"))
            s.drag(Offset(200f, 100f), Offset(0f, 150f))
            s.pass()
            assertNotNull(route, s.node("Back"))
        }
    }

    @Test
    fun entryRowsSelectAndDetailListsLogRows() {
        val vm = AppViewModel()
        vm.entries += AppEntry("Mail", "com.mail")
        vm.entries += AppEntry("Maps", "com.maps", flowOf("started", "tile loaded"))
        val s = panel(vm)
        s.open("Apps")
        // Tapping a row updates the view model's selection. Settings and Logs then read that
        // selection.
        s.tap("Maps")
        assertEquals("com.maps", vm.selection.value?.packageName)
        s.open("Settings")
        assertNotNull(s.node("com.maps"))
        s.open("Logs")
        listOf("Maps", "started", "tile loaded").forEach { assertNotNull(it, s.node(it)) }
    }

    @Test
    fun spacerHeights() {
        val s = mainScene(400, 800) {
            LazyColumn {
                // SpacerItemContent(v) returns a block that takes the item scope, so it is called
                // with this@item inside a test-tagged box.
                for (v in 0..2) item { Box(Modifier.testTag("s$v")) { SpacerItemContent(v)(this@item) } }
            }
        }
        listOf(32, 88, 16).forEachIndexed { v, h -> assertEquals(h, s.node("s$v")!!.size.height) }
    }

    @Test
    fun firstRowRoundsTopAndLastRowRoundsBottom() {
        val s = mainScene(40, 120) {
            Column(Modifier.background(Color.White)) {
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
        val px = s.frame().toComposeImageBitmap().toPixelMap()
        // Each row is one third of the image height, so row and 2 * row are the first pixel lines
        // of the second and third rows.
        val row = px.height / 3
        // This is an exact colour match, so partly covered pixels at a clipped corner do not count
        // as black.
        fun black(x: Int, y: Int) = px[x, y] == Color.Black
        // corners: first row top clipped, bottom square; middle square; last row bottom clipped
        assertEquals(
            listOf(false, false, true, true, true, true, false, false),
            listOf(black(0, 0), black(px.width - 1, 0), black(0, row - 1), black(0, row),
                black(0, 2 * row), black(px.width - 1, 2 * row), black(0, px.height - 1), black(px.width - 1, px.height - 1)),
        )
    }
}
