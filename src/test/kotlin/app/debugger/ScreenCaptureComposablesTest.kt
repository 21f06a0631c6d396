/*
 * Renders ScreenCaptureComposables' dialog in an off-screen Compose scene and drives it through
 * semantics actions, then checks its companion helpers: neighbour searches, channel creation,
 * float packing, range checks, secondary-button presses, JSON parsers, element outlines and
 * window-listener wrapping. The dialog shares one OverlayViewModel and DebuggerState per test, so
 * button effects show up in the view model's state.
 */
package app.debugger

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.*
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.input.pointer.*
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsActions.SetText
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties as P
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.*
import app.debugger.ScreenCaptureComposables.Companion.awaitPressEvent
import app.debugger2.DebuggerState
import app.overlay2.OverlayViewModel
import com.appcues.ViewElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import kotlinx.coroutines.channels.BufferOverflow.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import kotlinx.coroutines.channels.BufferOverflow

@RunWith(RobolectricTestRunner::class)
class ScreenCaptureComposablesTest {
    private val c = ScreenCaptureComposables
    private val vm = OverlayViewModel()
    private val state = DebuggerState()

    /**
     * A 400 × 800 scene at density 1 with the application as LocalContext, rendered once before it
     * is returned.
     */
    private fun scene(content: @Composable () -> Unit) = ImageComposeScene(400, 800, Density(1f)) {
        CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { content() }
    }.also { it.render() }

    /**
     * Unmerged trees keep each text on its own node, so button() must search a clickable node's
     * subtree for its label.
     */
    private fun ImageComposeScene.nodes() = semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    private fun SemanticsNode.text() = config.getOrNull(P.Text)?.joinToString { it.text }
    private fun ImageComposeScene.texts() = nodes().mapNotNull { it.text() }
    /**
     * Returns the configuration of the first clickable node with the label anywhere beneath it,
     * for reading actions and flags.
     */
    private fun ImageComposeScene.button(text: String) = nodes().first { n -> OnClick in n.config && all(n).any { it.text() == text } }.config
    private fun dialog(g: Int) = scene { c.ScreenCaptureDialog(x6.a_2("Home", g), state, vm, currentComposer, 0) }

    @Test
    fun dialogTitleFollowsTheElementCount() {
        assertTrue(dialog(3).texts().containsAll(listOf("Screen capture", "Learn how screen captures work", "Cancel", "Save")))
        assertTrue(dialog(3).texts().any { it.startsWith("Screen captured.") })
        assertTrue(dialog(0).texts().any { it.startsWith("No elements found") })
        state.isPaused.value = true
        // While the debugger is paused the dialog composes no text at all.
        assertEquals(emptyList<String>(), dialog(3).texts())
    }

    @Test
    fun cancelAndSubmitReachTheViewModel() {
        val s = dialog(2)
        val field = s.nodes().first { it.config.getOrNull(P.TestTag) == "screen-capture-name" }.config
        assertEquals("Home", field[P.EditableText].text)
        // A blank name disables Save and a real name enables it again; a render is needed after
        // each edit before the button state is read.
        field[SetText].action!!(AnnotatedString(" "))
        s.render()
        assertTrue(P.Disabled in s.button("Save"))
        field[SetText].action!!(AnnotatedString("Checkout"))
        s.render()
        s.button("Save")[OnClick].action!!()
        // Save hands the edited name to the view model as the second part of submitted, without
        // dismissing.
        assertEquals("Checkout", vm.submitted.value!!.second)
        assertFalse(vm.dismissed.value)
        s.button("Cancel")[OnClick].action!!()
        assertTrue(vm.dismissed.value)
    }

    @Test
    fun searchesLookOneStepFurtherForKAndL() {
        val next = mutableMapOf(2 to 5)
        val prev = mapOf(7 to 4, 9 to 7)
        val search = object : ScreenCaptureComposables() {
            override fun findNext(index: Int) = next[index] ?: -1
            override fun findPrevious(index: Int) = prev[index] ?: -1
        }
        // findNext knows only 2 → 5 here; the entry added for 5 below is what turns the first
        // expectation from -1 into 5.
        assertEquals(listOf(-1, 5, -1), listOf(search.k(2), search.r(2), search.k(1)))
        next[5] = 8
        assertEquals(5, search.k(2))
        assertEquals(listOf(-1, 4, 7, -1), listOf(search.l(7), search.q(7), search.l(9), search.q(3)))
    }

    @Test
    fun createChannelMapsCapacityAndOverflow() {
        // Sends 1..n without waiting, keeps the accepted values, then appends whatever is still
        // buffered.
        fun sent(capacity: Int, mask: Int, overflow: BufferOverflow?, n: Int): List<Int> {
            val ch = c.createChannel(capacity, mask, overflow)
            return (1..n).filter { ch.trySend(it).isSuccess } + generateSequence { ch.tryReceive().getOrNull() as Int? }
        }
        // Mask 1 leaves no buffer, so nothing is accepted; mask 2 keeps capacity 5 but refuses 6
        // and 7 instead of dropping; a plain 3 with DROP_OLDEST accepts all 7 and keeps 5 to 7.
        assertEquals(emptyList<Int>(), sent(5, 1, SUSPEND, 3))
        assertEquals((1..5) + (1..5), sent(5, 2, DROP_OLDEST, 7))
        assertEquals((1..7) + (5..7), sent(3, 0, DROP_OLDEST, 7))
        assertEquals(Qj.l_2.b * 2, sent(-2, 0, SUSPEND, 100).size)
        // -1, and 0 with DROP_OLDEST, accept everything but keep only the latest value;
        // Int.MAX_VALUE keeps all 100.
        assertEquals(listOf(1, 2, 3, 3), sent(-1, 0, SUSPEND, 3))
        assertEquals(listOf(1, 2, 3, 3), sent(0, 0, DROP_OLDEST, 3))
        assertEquals(200, sent(Int.MAX_VALUE, 0, DROP_LATEST, 100).size)
        assertThrows(IllegalArgumentException::class.java) { c.createChannel(-1, 0, DROP_LATEST) }
    }

    @Test
    fun packFloatsAndRangeChecks() {
        // The high 32 bits hold the first float's IEEE bits, 0x3F800000 for 1f, and the low 32
        // bits the second's, 0x40000000 for 2f.
        assertEquals(0x3F80000040000000L, c.packFloats(1f, 2f))
        assertEquals(0xBF800000BF800000UL.toLong(), c.packFloats(-1f, -1f))
        // Equal indexes and an end equal to the size pass; out-of-bounds indexes and a reversed
        // pair throw different exceptions with the messages shown.
        c.checkRangeIndexes(2, 2, 5)
        c.checkRangeIndexes(0, 5, 5)
        val out = assertThrows(IndexOutOfBoundsException::class.java) { c.checkRangeIndexes(-1, -5, 5) }
        assertEquals("fromIndex: -1, toIndex: -5, size: 5", out.message)
        val order = assertThrows(IllegalArgumentException::class.java) { c.checkRangeIndexes(3, 2, 5) }
        assertEquals("fromIndex: 3 > toIndex: 2", order.message)
    }

    @Test
    fun awaitPressEventWaitsForASecondaryDown() {
        var change: PointerInputChange? = null
        val s = scene { Box(Modifier.size(100.dp).pointerInput(Unit) { awaitPointerEventScope { change = awaitPressEvent() as PointerInputChange } }) }
        fun send(type: PointerEventType, buttons: PointerButtons) = s.sendPointerEvent(type, Offset(50f, 50f), type = PointerType.Mouse, buttons = buttons)
        // A primary press and release leave change null; only the secondary press completes the
        // wait.
        send(PointerEventType.Press, PointerButtons(isPrimaryPressed = true))
        send(PointerEventType.Release, PointerButtons())
        assertNull(change)
        send(PointerEventType.Press, PointerButtons(isSecondaryPressed = true))
        assertTrue(change!!.pressed)
    }

    @Test
    fun parsersWrapFieldErrors() {
        fun json(s: String) = JsonParser.parseString(s).asJsonObject
        // A missing viewport gives null, but a viewport of the wrong type fails as
        // JsonParseException wrapping an IllegalStateException.
        assertNull(c.parseDisplay(json("{}")).viewport)
        val bad = assertThrows(JsonParseException::class.java) { c.parseDisplay(json("""{"viewport":3}""")) }
        assertTrue(bad.cause is IllegalStateException)
        val event = """{"date":5,"application":{},"session":{},"view":{},"_dd":{},"source":"android",
            "connectivity":{"status":"connected"},"display":{"viewport":{"width":3,"height":4}},"type":"view"}"""
        val e = c.parseViewEvent(json(event))
        assertEquals(listOf(5L, b9.L3_2.ANDROID, model.ConnectivityStatus.CONNECTED, b9.Viewport(3, 4), null),
            listOf(e.date, e.source, e.connectivity!!.status, e.display!!.viewport, e.usr))
        // Each variant alters one field of the valid event and returns the wrapped cause: a
        // missing view gives NullPointerException, a type other than "view" gives
        // IllegalStateException.
        fun fails(from: String, to: String) = assertThrows(JsonParseException::class.java) { c.parseViewEvent(json(event.replace(from, to))) }.cause
        assertTrue(fails("\"view\":{},", "") is NullPointerException)
        assertTrue(fails(":\"view\"", ":\"action\"") is IllegalStateException)
    }

    @Test
    fun outlinesSkipElementsWithoutSelectorButNotTheirChildren() {
        val leaf = ViewElement(20, 20, 10, 10, "#leaf", null)
        val root = ViewElement(0, 0, 40, 40, null, listOf(ViewElement(2, 2, 4, 4, null, listOf(leaf))))
        val image = ImageBitmap(80, 80)
        // At density 2 the leaf lands on pixels 40 to 60: its inside takes the first colour and
        // its edge the second, while the selector-less root and middle element draw nothing.
        CanvasDrawScope().draw(Density(2f), LayoutDirection.Ltr, Canvas(image), Size(80f, 80f)) {
            c.drawViewElement(this, root, 1f, Color.Red.value.toLong(), Color.Blue.value.toLong())
        }
        val px = image.toPixelMap()
        assertEquals(listOf(Color.Red, Color.Blue, Color.Transparent), listOf(px[50, 50], px[40, 40], px[10, 10]))
    }

    @Test
    fun windowListenersWrapTheCallbackOnce() {
        fun window() = Robolectric.buildActivity(Activity::class.java).setup().get().window
        val w = window()
        // A window with a callback keeps returning one listener object and its callback becomes a
        // gh.e_2; a window without one gets a new object on each call.
        assertSame(c.getWindowListeners(w), c.getWindowListeners(w))
        assertTrue(w.callback is gh.e_2)
        val bare = window().apply { callback = null }
        assertNotSame(c.getWindowListeners(bare), c.getWindowListeners(bare))
    }
}
