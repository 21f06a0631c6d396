/*
 * Tests the debugger's floating button. DebuggerFabState holds its offsets, bounds, size and
 * flags; the animation, action and callback handlers move those offsets or post FabPositionChanged
 * to OverlayViewModel, choosing their work by a kind number. Most tests call each handler
 * directly; the last runs the real activity, drags the button with pointer events and checks where
 * it docks and what it reports.
 */
package app.debugger2

import Qj.i_2
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.lifecycle.viewModelScope
import app.R
import app.idleMain
import app.node
import app.overlay2.Expanded
import app.overlay2.FabPositionChanged
import app.overlay2.OverlayViewModel
import app.tap
import com.tractian.app.MainActivity
import java.time.Duration
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import z4.D_2
import z4.F_2
import z4.G_2
import z4.j_2

@RunWith(RobolectricTestRunner::class)
class DebuggerFabTest {
    private val vm = OverlayViewModel()
    /**
     * Bounds span x 150 to 250 and y 80 to 160 and the button is 56 × 40, so inside them x runs
     * 150 to 194 and y 80 to 120.
     */
    private val fab = DebuggerFabState("fab", Density(1f), 40f).apply { bounds = Rect(150f, 80f, 250f, 160f); fabSize = Size(56f, 40f) }
    private fun at() = Offset(fab.offsetX.floatValue, fab.offsetY.floatValue)
    private fun moveTo(x: Float, y: Float) { fab.offsetX.floatValue = x; fab.offsetY.floatValue = y }
    /**
     * Drains queued events without suspending, so an empty list means nothing was sent yet.
     */
    private fun events() = generateSequence { vm.events.tryReceive().getOrNull() }.toList()

    /** Frames 16 ms apart, as fast as the animations ask for them. */
    private object Frames : MonotonicFrameClock {
        var t = 0L
        // onFrame runs at once, so each animation call returns only after reaching its target.
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R) = onFrame(t.also { t += 16_000_000 })
    }

    @Test
    fun animationsMoveTheirOffsetToTheTargetAndSignal() = runBlocking(Frames) {
        val done = i_2<Boolean>(2, null)
        fab2oXAnimation(fab, done)
        // The first animation moves only x and the second only y; each puts true into done when it
        // ends, which the last check reads back.
        assertEquals(Offset(172f, 0f), at())
        fab2oYAnimation(fab, done)
        assertEquals(Offset(172f, 100f), at())
        assertEquals(listOf(true, true), List(2) { done.tryReceive().getOrNull() })
        // docked: the nearer side of the bounds, the height kept inside them
        moveTo(100f, 150f)
        fab2sXAnimation(fab)
        fab2sYAnimation(fab)
        // From (100, 150), x is nearer the left edge 150 than the right limit 194, and y 150 is
        // cut to 120.
        assertEquals(Offset(150f, 120f), at())
        moveTo(180f, 50f)
        fab2sXAnimation(fab)
        fab2sYAnimation(fab)
        // From (180, 50), 194 is 14 away against 30 for 150, so x docks right; y 50 rises to the
        // top bound 80.
        assertEquals(Offset(194f, 80f), at())
        fab2pXAnimation(fab)
        fab2pYAnimation(fab)
        assertEquals(Offset(DebuggerFabState.defaultOffset), at())
        moveTo(30f, 0f)
        fab2eXAnimation(fab)
        assertEquals(Offset(DebuggerFabState.defaultOffset), at())
    }

    @Test
    fun repeatRunsTheActionOnlyAfterTwoSignals() = runBlocking {
        moveTo(5f, 7f)
        val signals = i_2<Boolean>(2, null)
        // Once the second signal arrives the job ends, and its single event carries the offset set
        // by moveTo.
        val job = launch { repeat(signals, FabActionHandler(vm, fab, 1)) }
        signals.a(true)
        yield()
        assertTrue(events().isEmpty())
        signals.a(true)
        job.join()
        assertEquals(listOf(FabPositionChanged("fab", Offset(5f, 7f).packedValue)), events())
    }

    @Test
    fun handlerDrivesXOnEvenKindsYOnOddOnesAndStoresInsetBoundsOtherwise() {
        for (kind in 0..6) {
            // The value kind + 1 makes each write distinct, so a check can tell which axis each
            // kind wrote.
            FabAnimationHandler(fab, kind)(Animatable(kind + 1f))
            assertEquals(kind + 1f, if (kind % 2 == 0) at().x else at().y)
        }
        ImageComposeScene(300, 300, Density(1f)) {
            Box(Modifier.offset(10.dp, 20.dp).size(100.dp, 80.dp).onGloballyPositioned { FabAnimationHandler(fab, 7)(it) })
        }.render()
        // The box covers x 10 to 110 and y 20 to 100; kind 7 stores it inset by 28 on every side:
        // 38, 48, 82, 72.
        assertEquals(Rect(38f, 48f, 82f, 72f), fab.bounds)
    }

    @Test
    fun callbackKeysMoveReloadAndLookUpEntries() {
        FabCallbackHandler(1, vm, fab)(Offset(3f, -4f))
        assertEquals(listOf(FabPositionChanged("fab", Offset(3f, -4f).packedValue)), events())

        val done = D_2(true)
        val all = F_2(done, done, done)
        val slots = mapOf(G_2.APPEND to F_2(done, done, D_2.c), G_2.PREPEND to F_2(done, D_2.c, done), G_2.REFRESH to F_2(D_2.c, done, done))
        // For each type the result's d is the F_2 with D_2.c in that type's slot and e is all;
        // from null the result is F_2.d with no e.
        for ((type, source) in slots) {
            val next = FabCallbackHandler(2, type, p7.e_2())(j_2(done, done, done, all, all)) as j_2
            assertEquals(source to all, next.d to next.e)
        }
        val fromNothing = FabCallbackHandler(2, G_2.REFRESH, p7.e_2())(null) as j_2
        assertEquals(F_2.d to null, fromNothing.d to fromNothing.e)

        val entries = p5.h_2(linkedMapOf(kj.g_2("A") to fj.t_2()), Aj.i_2())
        val owner = zj.g_2(zj.g_2.Context(xj.k_2(null)))
        // Key 0x7f finds the named entry and pairs it with owner; an unknown name gives null.
        val entry = FabCallbackHandler(0x7f, entries, owner)(kj.g_2("A")) as Pi.t_2
        assertEquals(kj.g_2("A") to owner, entry.name to entry.owner)
        assertNull(FabCallbackHandler(0x7f, entries, owner)(kj.g_2("B")))
    }

    @Test
    fun key3AddsADrawListenerToTheDecorViewAndOnlyLogsFailures() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        val logs = mutableListOf<String>()
        val replay = zg.g_2(zg.g_2.Settings(null, zg.g_2.Options(false)) { logs += it }, null)
        // After one draw and an idle main looper, replay has counted one draw and recorded the
        // decor view.
        FabCallbackHandler(3, replay, window)(window.decorView)
        window.decorView.viewTreeObserver.dispatchOnDraw()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1 to setOf(window.decorView), replay.draws to replay.d.keys)

        // With a string in place of the window the call fails with ClassCastException, which is
        // only logged, and no second view is recorded.
        FabCallbackHandler(3, replay, "no window")(View(window.context))
        assertEquals(1, replay.d.size)
        assertTrue(logs.single(), logs.single().startsWith("Session Replay onDecorViewReady failed: java.lang.ClassCastException"))
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)

    private fun fabScene(drag: Boolean, press: Boolean, visible: Boolean): Pair<ImageComposeScene, SemanticsNode> {
        fab.dragState.value = drag
        fab.pressState.value = press
        fab.visibleState.value = visible
        val content = DebuggerFabContent(fab, mutableIntStateOf(R.string.no_apps_text), mutableStateOf(1.5f), vm, mutableIntStateOf(R.drawable.ic_item_default))
        val scene = ImageComposeScene(100, 100, Density(1f)) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { content(null, currentComposer, 0) }
        }
        scene.render()
        // single fails unless exactly one clickable node exists, the button itself.
        return scene to scene.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }.single { SemanticsActions.OnClick in it.config }
    }

    /**
     * Collects the "elevation" values the node's inspectable modifiers report, each once.
     */
    private fun SemanticsNode.elevations() = layoutInfo.getModifierInfo().mapNotNull { it.modifier as? InspectableValue }
        .flatMap { it.inspectableElements.toList() }.filter { it.name == "elevation" }.map { it.value }.distinct()

    @Test
    fun fabComposesItsElevationSizeLabelIconClickAndDrag() {
        // drag over press over visible; hidden has no shadow at all
        val cases = listOf(Triple(true, true, true) to listOf(8.dp), Triple(false, true, true) to listOf(2.dp), Triple(false, false, true) to listOf(4.dp), Triple(false, false, false) to emptyList())
        for ((flags, elevation) in cases) assertEquals(elevation, fabScene(flags.first, flags.second, flags.third).second.elevations())

        val node = fabScene(false, false, true).second
        // At density 1 the node is 60 × 60; the click label is the passed string resource, and
        // "Debugger" is the only content description in the subtree.
        assertEquals(IntSize(60, 60), node.size)
        assertEquals("No apps", node.config[SemanticsActions.OnClick].label)
        assertEquals(listOf("Debugger"), all(node).flatMap { it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null } ?: emptyList() })
    }

    @Test
    fun fromTheStartADraggedFabFollowsTheFingerDocksAtTheNearerSideAndReportsItsRestATapTogglesThePanel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMain()
        // The pending view model the activity created is the one whose events the drag reports.
        val vm = activity.features.analytics.value.pendingViewModel!!
        val scene = activity.findViewById<ComposeView>(2131361889)!!.scene!!
        // The checks treat the button's semantics bounds, grown by 12 px on each side, as the
        // button.
        fun fab() = scene.node("Debugger")!!.boundsInRoot.inflate(12f)
        val from = fab().center
        scene.sendPointerEvent(PointerEventType.Press, from, type = PointerType.Touch)
        // uneven steps, as a finger moves (a FAB that follows exactly gets no event for an unchanged local position)
        for (i in 1..12) scene.sendPointerEvent(PointerEventType.Move, from + Offset(180f, 300f) * (i * i / 144f), type = PointerType.Touch)
        // The factor i*i/144 reaches 1 at i = 12, so the release point is exactly 180, 300 from
        // the start.
        scene.sendPointerEvent(PointerEventType.Release, from + Offset(180f, 300f), type = PointerType.Touch)
        // Listening starts before the looper is idled, so the event sent at rest is caught;
        // getCompleted throws if it has not arrived.
        val rest = vm.viewModelScope.async { vm.events.receive() }
        val released = fab()
        // Within 30 px of the release point, so the button followed the finger before docking.
        assertTrue("$released", (released.center - from - Offset(180f, 300f)).getDistance() < 30f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // nearer the right side: docked there, inside the bounds 28 px in from the window's sides, at the same height
        assertEquals(Rect(Offset(320f - 28f - 56f, released.top), Size(56f, 56f)), fab())
        // Unpacked and rounded, the reported offset is the docked top-left, not the release point.
        val rested = rest.getCompleted() as FabPositionChanged
        assertEquals("debugger" to fab().topLeft.round(), rested.key to Offset(rested.offset).round())

        // A tap that does not move opens the panel as Expanded(null).
        scene.tap(fab().center)
        assertEquals(Expanded(null), vm.panelState.value)
    }
}
