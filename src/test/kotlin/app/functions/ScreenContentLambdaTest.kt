/*
 * Drives ScreenContentLambda, which picks its behaviour from an integer kind and three captured
 * values, through its composable kinds, a screenshot kind and two float kinds. Composable kinds
 * are wrapped into a lambda by kind and rendered by scene inside MaterialTheme with fixed
 * AppColors. Results are found with node, which searches every semantics owner for an exact joined
 * text. content passes a block through W0.c_2 before it is handed over as the callback argument.
 */
package app.functions

import android.graphics.Bitmap
import android.os.Looper
import android.widget.FrameLayout
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.*
import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.*
import androidx.compose.ui.semantics.*
import androidx.compose.ui.unit.*
import config.ScreenConfig
import ii.i2
import io.sentry.*
import io.sentry.IConnectionStatusProvider.ConnectionStatus
import io.sentry.android.replay.*
import io.sentry.protocol.SentryId
import kotlinx.coroutines.*
import listing.*
import Oj.z2
import options.ListOptions
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import screen.*
import service.ScreenService
import store.*
import support.ScreenDependency
import theme.*
import viewmodel.*
import java.io.File
import java.nio.file.Files
import java.util.UUID
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class ScreenContentLambdaTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Renders once on creation. With density 1 at 400 by 600, dp equal pixels, which the bounds
     * checks below rely on.
     */
    private fun scene(content: @Composable () -> Unit) = ImageComposeScene(400, 600, Density(1f)) {
        CompositionLocalProvider(LocalAppColors provides AppColors(Color.White, Color.Black, Color.Yellow, Color.Red)) { MaterialTheme { content() } }
    }.also { it.render() }
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    /**
     * Multi-part texts are joined with the default separator and must match exactly. The first
     * match in pre-order is returned, or null if there is none.
     */
    private fun ImageComposeScene.node(text: String) = semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text }
    private fun kind(kind: Int, owner: Any?, holder: Any?, callback: Any?): @Composable () -> Unit =
        { ScreenContentLambda(owner, holder, callback, kind)(currentComposer, 0) }
    private fun content(block: Any) = W0.c_2(block, 1, true)
    private fun vm(items: List<Any?>) = ListViewModel { items }.also { it.items.value = items }
    /**
     * Each call returns a new Progress whose state holds false.
     */
    private fun idle() = ListScreenState.Progress(mutableStateOf(false))

    @Test
    fun composableKindsEmitTheirContent() {
        val handler = object : UriHandler { override fun openUri(uri: String) {} }
        // The block shows "handler" only when LocalUriHandler is the very holder passed to kind 0,
        // so the check confirms that kind 0 provides it.
        val provided = content(@Composable { Text(if (LocalUriHandler.current === handler) "handler" else "none") })
        assertNotNull(scene(kind(0, AndroidComposeView(ctx), handler, provided)).node("handler"))

        val label = content { _: RowScope, c: Composer, _: Int -> W0.compose(c) { Text("alpha ${LocalContentAlpha.current}") } }
        val half = Color.Red.copy(alpha = 0.5f)
        // Kind 1 is expected to set LocalContentAlpha from the colour in the state, so the text
        // shows 0.5.
        assertNotNull(scene(kind(1, mutableStateOf(half), PaddingValues(4.dp), label)).node("alpha ${half.alpha}"))

        val middle = scene { Row { kind(2, "leading", null, content(@Composable { Text("middle") }))() } }.node("middle")!!
        // Kind 2 places its content 16 from the left of the Row. The tolerance allows for
        // rounding.
        assertEquals(16f, middle.boundsInRoot.left, 0.5f)

        // Each service type maps to a factory that returns an empty implementation.
        val scope = ScreenScope(mapOf(ScreenService::class to { _ -> object : ScreenService {} }, ScreenDependency::class to { _ -> object : ScreenDependency {} }))
        val store = lazy { EntryStore(mapOf("e1" to StoredEntry(StoredItem(UUID.randomUUID())))) }.i2()
        // Both a stored key and a missing one must still show the second configured entry.
        for (key in listOf("e1", "missing")) {
            val host = ScreenHost(store, key, scope, lazy { ScreenConfig(listOf("first", "second")) }.i2())
            assertNotNull(scene(kind(3, host, FrameLayout(ctx), object : ScreenCallbacks {})).node("second"))
        }

        val snackbars = SnackbarHostState()
        // Unconfined runs showSnackbar until it suspends, so the snackbar is current before the
        // scene is built.
        CoroutineScope(Dispatchers.Unconfined).launch { snackbars.showSnackbar("saved") }
        assertNotNull(scene(kind(5, snackbars, androidx.compose.ui.Modifier, CoroutineScope(Dispatchers.Unconfined))).node("saved"))

        val sections = scene(kind(8, vm(listOf("x", "y")), ListOptions(1), mutableStateOf<Any?>(null)))
        // The "2 items" header sits above the first item. With ListOptions(1), "y" is not shown.
        assertTrue(sections.node("2 items")!!.boundsInRoot.top < sections.node("x")!!.boundsInRoot.top)
        assertNull(sections.node("y"))

        val loaded = ListScreenState(LoadedContent, idle(), idle())
        // Twelve items are given. item0 is inset by 8, item9 appears and item10 does not.
        val list = scene { Box { kind(9, ListLayout(true, false), loaded, vm((0..11).map { "item$it" }))() } }
        assertEquals(8f, list.node("item0")!!.boundsInRoot.left, 0.5f)
        assertNotNull(list.node("item9"))
        assertNull(list.node("item10"))
    }

    @Test
    fun listLoadsItsItemsWhileNotLoadedAndShowsNone() {
        var loads = 0
        val model = ListViewModel { loads++; listOf("late") }
        val pass = mutableStateOf(0)
        // Reading pass inside the content makes the scene recompose when pass changes.
        val s = scene { Box { pass.value; kind(9, ListLayout(false, true), ListScreenState("loading", idle(), idle()), model)() } }
        pass.value = 1
        s.render()
        // Idles the main looper so work posted there can finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("late") to 1, model.items.value to loads)
        s.render()
        // Even after loading, no item is shown while the state stays "loading".
        assertNull(s.node("late"))
    }

    /**
     * Builds a cache and a ReplayIntegration that share one SentryOptions. The caller sets its
     * cache folder, and the connection status it reports is fixed.
     */
    private fun replay(dir: File?, status: ConnectionStatus): Pair<k_2, ReplayIntegration> {
        val options = SentryOptions().apply { cacheDirPath = dir?.path; connectionStatusProvider = object : IConnectionStatusProvider by NoOpConnectionStatusProvider() { override fun getConnectionStatus() = status } }
        return k_2(options, SentryId()) to ReplayIntegration(options)
    }

    @Test
    fun screenshotKindWritesTheFrameAndChecksRecording() {
        val dir = Files.createTempDirectory("replay").toFile()
        val (cache, replay) = replay(dir, ConnectionStatus.CONNECTED)
        val screen = Ref.ObjectRef<Any?>().apply { element = "Main" }
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Called twice with the same time: one file is written, and cache.h gets one entry per
        // call.
        ScreenContentLambda(bitmap, screen, replay, 4)(cache, 1500L)
        ScreenContentLambda(bitmap, screen, replay, 4)(cache, 1500L)
        // The frame is stored in the cache folder as the time in milliseconds followed by ".jpg".
        val file = File(cache.c(), "1500.jpg")
        assertTrue(file.length() > 0)
        assertEquals(listOf(l_2(file, 1500L, "Main"), l_2(file, 1500L, "Main")), cache.h)
        // A connected status leaves the replay running.
        assertFalse(replay.paused)

        // No cache folder, or a recycled bitmap: nothing is written, but recording is still checked.
        val (noDir, offline) = replay(null, ConnectionStatus.DISCONNECTED)
        ScreenContentLambda(bitmap, screen, offline, 4)(noDir, 1L)
        assertTrue(noDir.h.isEmpty() && offline.paused)
        val (recycledCache, recycled) = replay(dir, ConnectionStatus.DISCONNECTED)
        ScreenContentLambda(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { recycle() }, screen, recycled, 4)(recycledCache, 2L)
        assertTrue(recycledCache.h.isEmpty() && recycled.paused && !File(recycledCache.c(), "2.jpg").exists())

        // The screen holder must be a Ref.ObjectRef; a plain String fails the cast.
        assertThrows(ClassCastException::class.java) { ScreenContentLambda(bitmap, "Main", replay, 4)(cache, 3L) }
    }

    @Test
    fun floatKindsFeedStates() = runBlocking {
        // Kind 6 adds back only what the scroll consumed; the rest comes again in the next delta.
        var scrolled = 0f
        // Consumes half of every delta and adds that half to scrolled.
        val half = ScrollableState { (it / 2).also { d -> scrolled += d } }
        val logic = q0.c1_2(Orientation.Vertical, false)
        val previous = Ref.FloatRef()
        half.scroll {
            logic.h = this
            // The expected numbers fit this trace. 10 - 0 gives a delta of 10, 5 is consumed and
            // previous becomes 5. Then 15 - 5 gives 10 again, 5 is consumed and previous reaches
            // 10, with 10 scrolled in total.
            ScreenContentLambda(previous, logic, q0.Z0_2(logic), 6)(10f, 0f)
            ScreenContentLambda(previous, logic, q0.Z0_2(logic), 6)(15f, 0f)
        }
        assertEquals(10f, previous.element, 0f)
        assertEquals(10f, scrolled, 0f)

        val animatable = Animatable(0f).apply { updateBounds(0f, 100f) }
        val target = mutableFloatStateOf(0f)
        // 150 lies above the animatable's upper bound of 100, and the state receives the clamped
        // 100.
        ScreenContentLambda(CoroutineScope(Dispatchers.Unconfined).z2(), animatable, target, 7)(150f, 0f)
        assertEquals(100f, target.floatValue, 0f)
    }
}
