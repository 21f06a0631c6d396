/*
 * Renders message composables off-device in an ImageComposeScene and checks them through the
 * semantics tree. It covers text colour per message type, a back arrow that hides after scrolling,
 * item content for each list kind, spacer slot heights, and whether each ComposableLambda variant
 * composes what it wraps. The helpers find nodes by text and call their click actions directly.
 * One MessagesViewModel serves every composable in a test, so its back stack builds up across
 * clicks.
 */
package app.message.ui

import android.content.Context
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.message.viewmodel.MessagesViewModel
import entries.Entry
import messages.Message
import messages.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screens.ScreenHost
import screens.ScreenModel
import status.StatusItem
import theme.AppColors
import theme.LocalAppColors

@RunWith(RobolectricTestRunner::class)
class MessageUiTest {
    private val vm = MessagesViewModel()
    private val colors = AppColors(Color.White, Color.Blue, Color.Yellow, Color.Red)

    /**
     * Builds a 400x600 scene at the given density and supplies the Robolectric application as
     * LocalContext along with the test colours. It renders one frame so the semantics tree exists
     * before the caller looks at it.
     */
    private fun scene(density: Float = 1f, content: @Composable () -> Unit) = ImageComposeScene(400, 600, Density(density)) {
        CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication(), LocalAppColors provides colors) {
            MaterialTheme { content() }
        }
    }.also { it.render() }

    /**
     * Flattens each semantics owner's unmerged tree, parent before children, so text and actions
     * on nested nodes stay on separate nodes.
     */
    private fun ImageComposeScene.nodes() = semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    /**
     * Null for nodes without text; several text entries are joined with the default comma
     * separator.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    private fun ImageComposeScene.texts() = nodes().mapNotNull { it.text() }
    /**
     * Picks the first clickable node whose own subtree holds a node with exactly this text, then
     * calls its OnClick action directly, with no pointer events.
     */
    private fun ImageComposeScene.click(text: String) =
        nodes().first { n -> SemanticsActions.OnClick in n.config && all(n).any { it.text() == text } }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun rowTextTakesTheColourOfItsType() {
        // The colours are built as white, blue, yellow and red, so Info and Success are both
        // expected in blue.
        val expected = mapOf(MessageType.Info to Color.Blue, MessageType.Success to Color.Blue, MessageType.Warning to Color.Yellow, MessageType.Error to Color.Red)
        for ((type, colour) in expected) {
            val s = scene { MessageComposables.MessageRow(Message(type, "t", "body"), vm, currentComposer, 0) }
            val title = s.nodes().first { it.text() == "Type: $type" }
            val layouts = mutableListOf<TextLayoutResult>()
            // The action fills the list with the title's layout, and that layout's input style
            // carries the colour the text was drawn with.
            title.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            assertEquals(type.name, colour, layouts[0].layoutInput.style.color)
            assertTrue(s.texts().contains("body") && s.texts().contains("Copy"))
        }
    }

    @Test
    fun navActionShowsWhileScrolledLessThanAnItemHeight() {
        // Puts one entry on the back stack so the arrow has somewhere to go back to; clicking the
        // arrow must leave the stack empty.
        vm.open("list")
        // 120 lines make the row far taller than the 600 px scene, so it can scroll; at density 2
        // each dp is 2 px.
        val s = scene(2f) { Box { MessageComposables.MessageRow(Message(MessageType.Info, "t", "line\n".repeat(120)), vm, currentComposer, 0) } }
        var t = 0L
        // Presses at y 500 and moves up by dy in ten steps 16 ms apart. It releases 500 ms after
        // the press, then renders at that time in nanoseconds so animations catch up.
        fun drag(dy: Float) {
            s.sendPointerEvent(PointerEventType.Press, Offset(200f, 500f), timeMillis = t, type = PointerType.Touch)
            for (i in 1..10) s.sendPointerEvent(PointerEventType.Move, Offset(200f, 500f - dy * i / 10), timeMillis = t + 16L * i, type = PointerType.Touch)
            t += 500
            s.sendPointerEvent(PointerEventType.Release, Offset(200f, 500f - dy), timeMillis = t, type = PointerType.Touch)
            s.render(t * 1_000_000)
        }
        assertTrue("\u2190" in s.texts())
        drag(100f) // under 56 dp at density 2
        assertTrue("\u2190" in s.texts())
        // The drags now total 300 px, which is 150 dp and past the 56 dp, so the arrow is gone.
        drag(200f)
        assertFalse("\u2190" in s.texts())
        // Dragging back 400 px returns to the top and brings the arrow back, so it can be clicked.
        drag(-400f)
        s.click("\u2190")
        assertTrue(vm.backStack.isEmpty())
    }

    private fun list(items: List<*>, kind: Int) = scene {
        // Item content comes from MessageItemContent over the given items, the view model and the
        // kind; the LazyColumn hands it each index.
        val content = W0.lambda<@Composable LazyItemScope.(Int) -> Unit>(W0.c_2(MessageItemContent(items, vm, kind), 1, true))
        LazyColumn { items(items.size, itemContent = content) }
    }

    @Test
    fun itemContentReadsEachKind() {
        val message = Message(MessageType.Warning, "Disk", "almost full")
        // Kind 0 shows a Message's title and body, and clicking it pushes the item onto the back
        // stack; kind 1 does the same for an Entry.
        list(listOf(message), 0).apply { assertTrue(texts().containsAll(listOf("Disk", "almost full"))); click("Disk") }
        val entry = Entry("Size", "12 MB")
        list(listOf(entry), 1).apply { assertTrue(texts().containsAll(listOf("Size", "12 MB"))); click("Size") }
        assertEquals(listOf(message, entry), vm.backStack.toList())
        // Kind 2 shows the text of an item built with Recent and null; if it is built with 1
        // instead, composing throws ClassCastException.
        assertTrue("Recent" in list(listOf(ii.m_2("Recent", null)), 2).texts())
        assertTrue(runCatching { list(listOf(ii.m_2("Recent", 1)), 2) }.exceptionOrNull() is ClassCastException)
    }

    @Test
    fun listSlotsArePlainAndPaddedSpacers() {
        // At density 1 a dp is a pixel, so the top slot must be 80 px tall and the bottom one 16
        // px. The LazyColumn wraps its single item, so its height is the slot's.
        for ((slot, height) in listOf(MessageListSlots.top to 80, MessageListSlots.bottom to 16)) {
            var measured = -1
            scene { LazyColumn(Modifier.onSizeChanged { measured = it.height }) { item(content = W0.lambda(slot)) } }
            assertEquals(height, measured)
        }
    }

    @Test
    fun eachComposableLambdaKindComposesItsTarget() {
        // Composes the ComposableLambda in a Box with the current composer and 0, then expects the
        // text to appear; the text also labels a failure.
        fun shows(text: String, lambda: @Composable () -> ComposableLambda) =
            assertTrue(text, text in scene { Box { lambda()(currentComposer, 0) } }.texts())
        val content: @Composable () -> Unit = { Text("inner") }
        val message = Message(MessageType.Info, "Kind zero", "")
        // This variant needs a LazyItemScope, so it is built inside item from that scope.
        val lazy = scene { LazyColumn { item { ComposableLambda(androidx.compose.foundation.lazy.a_2(this), 0, message, vm, 0, 0)(currentComposer, 0) } } }
        assertTrue("Kind zero" in lazy.texts())
        // The scaffold casts its first argument to a composable that takes a composer and an int,
        // and calls it, so whatever content it receives is composed as is.
        val scaffold = W0.c_2({ c: Any?, composer: Composer, _: Int -> (c as (Composer, Int) -> Unit)(composer, 0) }, 2, true)
        val statuses = mutableStateOf(listOf(StatusItem("sync", false), StatusItem("upload", true)))
        // Given two status items, a host and the text ready, the status variant must show all
        // three strings and mark at least one node as selected.
        val status = scene { Box { ComposableLambda(statuses, ScreenHost(scaffold), mutableStateOf("ready"), 0, 0, 1)(currentComposer, 0) } }
        assertTrue(status.texts().containsAll(listOf("sync", "upload", "ready")))
        assertTrue(status.nodes().any { it.config.getOrNull(SemanticsProperties.Selected) == true })
        val updated = mutableListOf<Any?>()
        // The factory makes a TextView from the context it is handed, and the update callback
        // records what it gets; exactly one call with that TextView is expected.
        scene { ComposableLambda({ c: Any? -> TextView(c as Context) }, Modifier, { v: Any? -> updated += v }, 0, 0, 2)(currentComposer, 0) }
        assertTrue(updated.single() is TextView)
        shows("inner") { ComposableLambda({}, DialogProperties(), W0.c_2(content, 3, true), 0, 0, 3) }
        shows("Body") { ComposableLambda(ScreenModel("Body"), PaddingValues(4.dp), Modifier, 0, 0, 4) }
        val provider = object : LazyLayoutItemProvider {
            override val itemCount = 3
            @Composable override fun Item(index: Int, key: Any) = Text("item $index $key")
        }
        // Asks the provider for index 2 with key k, which it renders as item 2 k.
        shows("item 2 k") { ComposableLambda(provider, rememberSaveableStateHolder(), 2, "k", 0) }
        shows("inner") { ComposableLambda("k", 1, LazyLayoutPinnedItemList(), W0.c_2(content, 3, true), 0, 6) }
    }
}
