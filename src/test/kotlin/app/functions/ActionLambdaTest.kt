/*
 * Tests ActionLambda, a function object built from an integer tag and two arguments, where the tag
 * decides what invoking it does. f builds one; d builds one, invokes it with null and treats the
 * result as a DisposableEffectResult. Each test runs many tags against real platform or Compose
 * objects. It gathers the outcomes into one list and compares that list with a single eq call.
 */
package app.functions

import android.view.*
import android.view.KeyEvent.*
import android.view.inputmethod.*
import androidx.compose.foundation.*
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.interaction.*
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.*
import androidx.compose.ui.geometry.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.input.key.KeyEvent as Key
import androidx.compose.ui.layout.*
import androidx.compose.ui.platform.*
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.*
import androidx.compose.ui.text.input.TextFieldValue as Value
import androidx.compose.ui.unit.*
import androidx.lifecycle.*
import kotlinx.coroutines.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ActionLambdaTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun f(tag: Int, a: Any?, b: Any?) = ActionLambda(tag, a, b)
    private fun d(tag: Int, a: Any?, b: Any?) = f(tag, a, b)(null) as DisposableEffectResult
    private fun eq(want: List<Any?>, got: List<Any?>) = Assert.assertEquals(want, got)
    private val text = TextMeasurer(androidx.compose.ui.text.font.createFontFamilyResolver(), Density(1f), LayoutDirection.Ltr).measure("hello world")

    @Test
    fun registrationsAndDisposers() {
        val cache = mutableMapOf<Any, Any>()
        val undo = listOf(d(0, ctx, ConfigurationCallbacks(android.content.res.Configuration(), cache)), d(1, ctx, ResourceCallbacks(cache)))
        // Step 0 is stored and then trimmed away while both callbacks are registered. After
        // disposal at step 1, steps 1 and 2 survive trimming, which gives {1=1, 2=2}.
        for (step in 0..2) { cache[step] = step; if (step == 1) undo.forEach { it.dispose() }; ctx.onTrimMemory(80) }
        // Disposing tag 11 clears held, so the expected value is null.
        val held = mutableStateOf<Any?>(FocusInteraction.Focus()); d(11, held, MutableInteractionSource()).dispose()
        val view = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().window.decorView
        // The first layout is counted and then the listener is removed; the second dispose does
        // not throw, so layouts ends at 1.
        var layouts = 0; val listener = d(24, view, { layouts++ }); repeat(2) { view.viewTreeObserver.dispatchOnGlobalLayout(); listener.dispose() }
        // Both callbacks throw if they run, so tags 4 and 5 must have removed them before the
        // looper advances.
        val (dropped, direct) = List(2) { FrameCallbackAdapter { error("removed") } }
        val clock = ChoreographerClock(Choreographer.getInstance()).apply { post(direct) }
        f(4, FrameDispatcher(clock.choreographer).apply { postFrameCallback(dropped) }, dropped)(null); f(5, clock, direct)(null)
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val owner = InputSessionOwner(View(ctx)); var closed = 0
        val host = f(2, D0.z_2 { object : InputConnectionWrapper(null, false) { override fun closeConnection() { closed++ } } }, owner)(null) as InputSessionHost
        // One connection is opened. The first tag-3 call closes it and the second finds none, so
        // closed is 1 and no connections remain.
        host.createInputConnection(EditorInfo()); repeat(2) { f(3, host, owner)(null) }
        // Invoking tag 18 is expected to leave both the signal and the job cancelled.
        val signal = android.os.CancellationSignal(); val job = Job(); f(18, signal, job)(null); val queued = CompletableDeferred<Unit>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // After the scope is cancelled, the deferred that was still offered is expected to be
        // cancelled too.
        p5.m_2(scope, IndexedLambda(null, 19)) { awaitCancellation() }.apply { offer(Unit); offer(queued) }; scope.cancel()
        eq(listOf(mapOf<Any, Any>(1 to 1, 2 to 2), null, 1, 1, 0, true, true), listOf(cache, held.value, layouts, closed, host.connections.size, signal.isCanceled && job.isCancelled, queued.isCancelled))
    }

    @Test
    fun keysTextAndSemantics() {
        val dpad = InputDevice.Builder().setId(7).setSources(513).build()
        fun key(action: Int, code: Int) = Key(KeyEvent(0, 0, action, code, 0, 0, 7, 0, 0, 513).also { Shadows.shadowOf(it).setDevice(dpad) })
        val state = B0.m0_2(null).apply { handleState = B0.Y_2.Selection }; val manager = F0.O_2(state).apply { value = Value("hello", TextRange(1, 4)) }
        // The back key down is not consumed. The first up is consumed and collapses selection 1..4
        // to its end at 4. The next up finds no selection and is not consumed.
        val back = listOf(ACTION_DOWN, ACTION_UP, ACTION_UP).map { f(8, state, manager)(key(it, KEYCODE_BACK)) } + manager.value.selection
        val moves = mutableListOf<FocusDirection>(); val focus = object : FocusManager { override fun clearFocus(force: Boolean) {}; override fun moveFocus(focusDirection: FocusDirection) = moves.add(focusDirection) }
        val keys = (19..23).map { key(ACTION_DOWN, it) } + listOf(key(ACTION_UP, 19), key(ACTION_DOWN, 66))
        // The five down presses are consumed, while the up and code 66 are not; only the first
        // four produce moves, in the order Up, Down, Left, Right.
        eq(listOf(false, true, false, TextRange(4)) + List(5) { true } + false + false + with(FocusDirection) { listOf(Up, Down, Left, Right) }, back + keys.map(f(10, focus, B0.m0_2(null))) + moves)

        // Only the call with a non-null first argument records anything, so seen holds one value
        // equal to a.
        val seen = mutableListOf<Any?>(); val a = Value("a"); listOf(a, null).forEach { f(7, it, { v: Any? -> seen.add(v) })(a.copy()) }
        val drag = F0.O_2(B0.m0_2(null).apply { layoutResult = text }).apply { value = Value("hello world") }
        // The pointer sits 1 px right of the left edge of character 5's box.
        val change = t1.q_2(0, 0, Offset(text.getBoundingBox(5).left + 1f, 1f).packedValue, true, 1f, 0, 0, true, 1, listOf(), 0, 0)
        // Tag 19 is expected to extend the selection to 0..5 and consume the change.
        f(19, SelectionDragObserver(drag), Bb.b_2(0))(change)
        val edit = F0.O_2(null, AndroidClipboardAccess(ctx)).apply { value = Value("hello", TextRange(0, 2)) }
        // With two characters selected and a clipboard, the four items are expected to be enabled,
        // enabled, disabled and enabled.
        val items = p0.h_2().also { f(20, edit, ContextMenuState())(it) }.items.map { it.enabled }
        val link = B0.b1_2(text.layoutInput.text); val layer = GraphicsLayerScope()
        // The clip flag reads false on the first pass and true on the second, after the measured
        // layout is assigned.
        val clips = List(2) { if (it == 1) link.b.value = text; f(12, link, AnnotatedString.Range("url", 6, 11))(layer); layer.clip }
        val menu = TextFieldController(); var clicks = 0; val keyboard = object : SoftwareKeyboardController { override fun show() { clicks += 10 }; override fun hide() {} }
        // The six-argument form sets a dropdown role and a click action that expands the menu and
        // shows the keyboard, which adds 10.
        val anchor = SemanticsConfiguration().also { ActionLambda(false, "open", "closed", "toggle", menu, keyboard)(it) }
        // Tag 27's click adds 1, so clicks totals 11.
        val scrim = SemanticsConfiguration().also { f(27, "Close sheet", { clicks++ })(it) }
        eq(listOf(listOf(a), TextRange(0, 5), true, listOf(true, true, false, true), false, true, Role.DropdownList, true, true, true, 11),
            listOf(seen, drag.value.selection, change.isConsumed, items) + clips + anchor[SemanticsProperties.Role] + listOf(anchor, scrim).map { it[SemanticsActions.OnClick].action!!() } + menu.expanded + clicks)
    }

    @Test
    fun layoutDrawingAndMessages() {
        val at = mutableMapOf<Int, IntOffset>(); var scale = 0f
        @Composable fun box(i: Int, m: Modifier = Modifier) = Box(m.size(4.dp).onPlaced { at[i] = it.positionInParent().round() })
        val messages = mutableStateOf(listOf("Disk", "Net").map { messages.Message(messages.MessageType.Info, it, "$it!") })
        val s = ImageComposeScene(100, 700, Density(1f)) { CompositionLocalProvider(LocalContext provides ctx) { Column {
            // Tag 15 shows both strings of every message, read back from semantics as Disk, Disk!,
            // Net and Net!.
            je.d_2.a(Modifier.height(200.dp), null, null, false, null, null, null, true, f(15, messages, app.message.viewmodel.MessagesViewModel()), currentComposer, 0, 0)
            Row { for (dot in listOf(0f, 5f)) Canvas(Modifier.size(40.dp)) { f(21, mutableStateOf(Color.Red), mutableStateOf(Dp(dot)))(this) } }
            for (width in listOf(20f, 0f)) Box(Modifier.size(60.dp).drawWithContent { f(28, SizeSource { Size(width, 30f) }, PaddingValues(start = 10.dp))(this) }.background(Color.Red))
            Box(Modifier.size(100.dp).graphicsLayer { f(26, L0.b2_2(false).apply { c.j.floatValue = 20f }, androidx.compose.animation.core.Animatable(.5f))(this); scale = scaleX })
            Layout({ box(0); box(1); box(2) }) { ms, c -> val p = ms.map { it.measure(c) }
                // Tag 13 places p[0] at its fixed offset and p[1] at its lambda's offset; p[2],
                // which has no lambda, lands at zero.
                layout(50, 50) { f(13, arrayListOf(p[0] to IntOffset(3, 4)), arrayListOf(p[1] to { IntOffset(7, 8) }, p[2] to null))(x1.X_2(this)) } }
            // For box 3 the lambda is true, so it ends at (5, 9), the offset its modifier's layout
            // gives. Box 4 is never placed, so it has no entry in at.
            for (i in 3..4) Layout({ box(i, androidx.compose.foundation.text.TextRangeLayoutModifier { layout(6, 2) { IntOffset(5, 9) } }) }) { ms, _ ->
                layout(50, 50) { f(9, ms, B0.p0_2 { i == 3 })(x1.X_2(this)) } }
        } } }
        val pixels = s.render().toComposeImageBitmap().toPixelMap().let { p -> listOf(29 to 220, 20 to 220, 60 to 220, 20 to 245, 40 to 245, 20 to 260, 20 to 305).map { p[it.first, it.second].alpha > .5f } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        eq(listOf(listOf("Disk", "Disk!", "Net", "Net!"), true, false, true, false, true, true, true, .76f, mapOf(0 to IntOffset(3, 4), 1 to IntOffset(7, 8), 2 to IntOffset.Zero, 3 to IntOffset(5, 9))),
            listOf(all(s.semanticsOwners.single().unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.single()?.text }) + pixels + scale + at)
    }

    @Test
    fun compositionBodiesRegistry() {
        val wrapped = LifecycleAwareComposition(Composition(DefaultUiApplier(androidx.compose.ui.node.LayoutNode()), Recomposer(Dispatchers.Unconfined)))
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }; var composed = 0
        val set = { f(6, wrapped, W0.c_2({ _: Composer, _: Int -> composed++ }, 1, true))(ViewTreeOwners(owner)); composed }
        fun move(to: Lifecycle.State) = owner.lifecycle.run { currentState = to; composed }
        // Nothing composes while the owner is initialized. Reaching CREATED composes once, and set
        // while created composes again. After DESTROYED, set no longer composes, which gives 0, 1,
        // 2, 2, 2.
        val runs = listOf(set(), move(Lifecycle.State.CREATED), set(), move(Lifecycle.State.DESTROYED), set())
        val (end, start) = List(2) { kotlin.jvm.internal.Ref.IntRef().apply { element = -it } }
        // Both digit runs, 1 starting at index 1 and 22 ending at index 5, are removed; start and
        // end are expected to finish at those two bounds.
        val replaced = "a1b22".replace(Regex("\\d+"), f(14, start, end) as (MatchResult) -> CharSequence)
        val out = java.io.ByteArrayOutputStream(); val api = Dg.Api(xg.b_2("key", "http://127.0.0.1"))
        // Tags 16 and 17 write request bodies into out; the check only looks for the quoted user
        // id and the event name.
        f(16, api, com.posthog.internal.PostHogFlagsRequest(apiKey = "key", distinctId = "user"))(out); f(17, api, arrayListOf(com.posthog.PostHogEvent("shown", "user")))(out)
        val registry = app.core.AppModule().start(ctx)
        val insets = M0.L_2(WindowInsets(0)).also { f(-1, it, WindowInsets(top = 30))(WindowInsets(top = 10)) }
        eq(listOf(listOf(0, 1, 2, 2, 2), "ab", 1, 5, true, ctx, 20), listOf(runs, replaced, start.element, end.element,
            out.toString().run { "\"user\"" in this && "shown" in this }, registry.get(app.service.ContextService::class).context, insets.getTop(Density(1f))))
    }
}
