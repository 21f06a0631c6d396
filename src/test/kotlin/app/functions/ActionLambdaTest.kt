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
import androidx.compose.ui.layout.*
import androidx.compose.ui.platform.*
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.*
import androidx.compose.ui.text.input.TextFieldValue as Value
import androidx.compose.ui.unit.*
import androidx.compose.ui.unit.LayoutDirection.*
import androidx.lifecycle.*
import kotlinx.coroutines.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionLambdaTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun f(tag: Int, a: Any?, b: Any?) = ActionLambda(tag, a, b)
    private fun d(tag: Int, a: Any?, b: Any?) = f(tag, a, b)(null) as DisposableEffectResult
    private fun eq(expected: List<Any?>, actual: List<Any?>) = Assert.assertEquals(expected, actual)
    private fun scene(dir: LayoutDirection = Ltr, h: Int = 100, content: @Composable () -> Unit) =
        ImageComposeScene(100, h, Density(1f)) { CompositionLocalProvider(LocalContext provides ctx, LocalLayoutDirection provides dir, content = content) }
    private fun ImageComposeScene.painted(vararg xy: Int) = render().toComposeImageBitmap().toPixelMap().let { p -> xy.toList().chunked(2).map { p[it[0], it[1]].alpha > .5f } }
    private val text = TextMeasurer(androidx.compose.ui.text.font.createFontFamilyResolver(), Density(1f), Ltr).measure("hello world")

    @Test
    fun registrationsAndTheirDisposers() {
        val cache = mutableMapOf<Any, Any>()
        val undo = listOf(d(0, ctx, ConfigurationCallbacks(android.content.res.Configuration(), cache)), d(1, ctx, ResourceCallbacks(cache)))
        for (step in 0..2) { cache[step] = step; if (step == 1) undo.forEach { it.dispose() }; ctx.onTrimMemory(80) }
        val focus = FocusInteraction.Focus(); val held = mutableStateOf<Any?>(focus); val out = mutableListOf<Any>()
        repeat(2) { d(11, held, object : MutableInteractionSource by MutableInteractionSource() { override fun tryEmit(interaction: Interaction) = out.add(interaction) }).dispose() }
        val view = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().window.decorView
        var layouts = 0; val listener = d(24, view, { layouts++ })
        repeat(2) { view.viewTreeObserver.dispatchOnGlobalLayout(); listener.dispose() }
        val (dropped, direct) = List(2) { FrameCallbackAdapter { error("removed callback ran") } }
        val clock = ChoreographerClock(Choreographer.getInstance()).apply { post(direct) }
        f(4, FrameDispatcher(clock.choreographer).apply { postFrameCallback(dropped) }, dropped)(null); f(5, clock, direct)(null)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        val owner = InputSessionOwner(View(ctx)); var closed = 0
        val host = f(2, D0.z_2 { object : InputConnectionWrapper(null, false) { override fun closeConnection() { closed++ } } }, owner)(null) as InputSessionHost
        owner.session.b.set(host); host.createInputConnection(EditorInfo()); repeat(2) { f(3, host, owner)(null) }
        val signal = android.os.CancellationSignal(); val job = Job(); f(18, signal, job)(null)
        val scope = CoroutineScope(Dispatchers.Unconfined); val (taken, queued) = List(2) { CompletableDeferred<Unit>() }
        p5.m_2(scope, IndexedLambda(null, 19)) { awaitCancellation() }.apply { offer(taken); offer(queued) }; scope.cancel()
        eq(listOf(mapOf<Any, Any>(1 to 1, 2 to 2), focus, null, 1, 1, null, 0, true, false, true),
            listOf(cache, (out.single() as FocusInteraction.Unfocus).focus, held.value, layouts, closed, owner.session.b.get(), host.connections.size,
                signal.isCanceled && job.isCancelled, taken.isCompleted, queued.isCancelled))
    }

    @Test
    fun keyEventsAnswerWhetherTheyWereHandled() {
        val dpad = InputDevice.Builder().setId(7).setSources(InputDevice.SOURCE_DPAD).build()
        fun key(action: Int, code: Int, dev: InputDevice? = dpad) =
            androidx.compose.ui.input.key.KeyEvent(KeyEvent(0, 0, action, code, 0, 0, 7, 0, 0, 513).also { shadowOf(it).setDevice(dev) })
        val state = B0.m0_2(null).apply { handleState = B0.Y_2.Selection }
        val manager = F0.O_2(state).apply { value = Value("hello", TextRange(1, 4)) }
        val back = listOf(ACTION_DOWN, ACTION_UP, ACTION_UP).map { f(8, state, manager)(key(it, KEYCODE_BACK)) }
        val moves = mutableListOf<FocusDirection>()
        val focus = object : FocusManager { override fun clearFocus(force: Boolean) {}; override fun moveFocus(focusDirection: FocusDirection) = moves.add(focusDirection) }
        val keys = (19..23).map { key(ACTION_DOWN, it) } + listOf(key(ACTION_UP, 19), key(ACTION_DOWN, 19, null), key(ACTION_DOWN, 66))
        eq(listOf(listOf(false, true, false), TextRange(4), List(5) { true } + List(3) { false }, with(FocusDirection) { listOf(Up, Down, Left, Right) }),
            listOf(back, manager.value.selection, keys.map(f(10, focus, B0.m0_2(null))), moves))
    }

    @Test
    fun textValueSelectionAndContextMenu() {
        val seen = mutableListOf<Any?>(); val a = Value("a")
        listOf(a to a.copy(), a to Value("b"), null to a).forEach { (old, new) -> f(7, old, { v: Any? -> seen.add(v) })(new) }
        val drag = F0.O_2(B0.m0_2(null).apply { layoutResult = text }).apply { value = Value("hello world") }
        val change = t1.q_2(0, 0, Offset(text.getBoundingBox(5).left + 1f, 1f).packedValue, true, 1f, 0, 0, true, 1, listOf(), 0, 0)
        f(19, SelectionDragObserver(drag), Bb.b_2(0))(change)
        val manager = F0.O_2(null, AndroidClipboardAccess(ctx)).apply { value = Value("hello", TextRange(0, 2)) }
        val open = ContextMenuState(ContextMenuState.Status.Open(Offset.Zero))
        fun menu() = p0.h_2().also { f(20, manager, open)(it) }.items
        val cut = menu().onEach { if (it.enabled) it.onClick() }.map { it.enabled }
        manager.j.value = false
        eq(listOf(listOf(Value("b"), a), TextRange(0, 5), true, listOf(true, true, false, true), "llo", ContextMenuState.Status.Closed, listOf(false, true, false, false)),
            listOf(seen, drag.value.selection, change.isConsumed, cut, manager.value.text, open.status, menu().map { it.enabled }))
    }

    @Test
    fun placementAndMessageList() {
        val at = mutableMapOf<Int, IntOffset>()
        @Composable fun box(i: Int, m: Modifier = Modifier) = Box(m.size(4.dp).onPlaced { at[i] = it.positionInParent().round() })
        scene {
            Layout({ box(0); box(1); box(2) }) { ms, c -> val p = ms.map { it.measure(c) }
                layout(50, 50) { f(13, arrayListOf(p[0] to IntOffset(3, 4)), arrayListOf(p[1] to { IntOffset(7, 8) }, p[2] to null))(x1.X_2(this)) } }
            for (i in 3..4) Layout({ box(i, Modifier.then(androidx.compose.foundation.text.TextRangeLayoutModifier { layout(6, 2) { IntOffset(5, 9) } })) }) { ms, _ ->
                layout(50, 50) { f(9, ms, B0.p0_2 { i == 3 })(x1.X_2(this)) } }
        }.render()
        val messages = mutableStateOf(listOf("Disk", "Net").map { messages.Message(messages.MessageType.Info, it, "$it!") })
        val list = scene(h = 400) { je.d_2.a(null, null, null, false, null, null, null, true, f(15, messages, app.message.viewmodel.MessagesViewModel()), currentComposer, 0, 0) }
        list.render()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        eq(listOf(mapOf(0 to IntOffset(3, 4), 1 to IntOffset(7, 8), 2 to IntOffset.Zero, 3 to IntOffset(5, 9)), listOf("Disk", "Disk!", "Net", "Net!")),
            listOf(at, all(list.semanticsOwners.single().unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.single()?.text }))
    }

    @Test
    fun layersDrawingAndSemantics() {
        val link = B0.b1_2(AnnotatedString("hello world")); val layer = GraphicsLayerScope()
        val clips = List(2) { if (it == 1) link.b.value = text; f(12, link, AnnotatedString.Range("url", 6, 11))(layer); layer.clip }
        val outline = layer.shape.createOutline(Size(100f, 100f), Ltr, Density(1f)) as Outline.Generic
        fun ring(dot: Float) = scene { Canvas(Modifier.size(40.dp)) { f(21, mutableStateOf(Color.Red), mutableStateOf(Dp(dot)))(this) } }.painted(29, 20, 20, 20)
        fun cut(width: Float, dir: LayoutDirection) = scene(dir) { Box(Modifier.size(60.dp).drawWithContent {
            f(28, SizeSource { Size(width, 30f) }, PaddingValues(start = 10.dp))(this) }.background(Color.Red)) }.painted(20, 5, 40, 5, 20, 20)
        val scales = mutableListOf<Any>()
        scene { for (offset in listOf(20f, Float.NaN)) Box(Modifier.size(100.dp).graphicsLayer {
            f(26, L0.b2_2(false).apply { c.j.floatValue = offset }, androidx.compose.animation.core.Animatable(.5f))(this); scales.addAll(listOf(scaleX, scaleY, transformOrigin)) }) }.render()
        val menu = TextFieldController(); var clicks = 0
        val anchor = SemanticsConfiguration().also { ActionLambda(false, "open", "closed", "toggle", menu, object : SoftwareKeyboardController {
            override fun show() { clicks += 10 }; override fun hide() {} })(it) }
        val scrim = SemanticsConfiguration().also { f(27, "Close sheet", { clicks++ })(it) }
        eq(listOf(false, true, IntOffset.Zero, true, false, true, true, false, true, true, true, false, true, true, true, true,
            .76f, .88f, TransformOrigin(.5f, 1.2f), 1f, 1f, TransformOrigin.Center, Role.DropdownList, 1f, true, true, true, 11),
            clips + outline.path.getBounds().topLeft.round() + ring(0f) + ring(5f) + cut(20f, Ltr) + cut(20f, Rtl) + cut(0f, Ltr) + scales.takeLast(6) + anchor[SemanticsProperties.Role] +
                scrim[SemanticsProperties.TraversalIndex] + listOf(anchor, scrim).map { it[SemanticsActions.OnClick].action!!() } + menu.expanded + clicks)
    }

    @Test
    fun compositionMatchesRequestBodiesRegistryAndInsets() {
        val wrapped = LifecycleAwareComposition(Composition(DefaultUiApplier(androidx.compose.ui.node.LayoutNode()), Recomposer(Dispatchers.Unconfined)))
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }; var composed = 0
        val set = { f(6, wrapped, W0.c_2({ _: Composer, _: Int -> composed++ }, 1, true))(ViewTreeOwners(owner)); composed }
        fun move(to: Lifecycle.State) = owner.lifecycle.run { currentState = to; composed }
        val runs = listOf(set(), move(Lifecycle.State.CREATED), set(), move(Lifecycle.State.DESTROYED), set())
        val (first, last) = List(2) { kotlin.jvm.internal.Ref.IntRef().apply { element = -it } }
        val replaced = "a1b22".replace(Regex("\\d+"), f(14, last, first) as (MatchResult) -> CharSequence)
        val out = java.io.ByteArrayOutputStream(); val api = Dg.Api(xg.b_2("key", "http://127.0.0.1"))
        f(16, api, com.posthog.internal.PostHogFlagsRequest(apiKey = "key", distinctId = "user"))(out); f(17, api, arrayListOf(com.posthog.PostHogEvent("shown", "user")))(out)
        val module = app.core.AppModule(); val registry = module.start(ctx); val service = registry.get(app.service.ContextService::class)
        val insets = M0.L_2(WindowInsets(0)).also { f(-1, it, WindowInsets(top = 30))(WindowInsets(top = 10)) }
        eq(listOf(listOf(0, 1, 2, 2, 2), "ab", 1, 5, true, module, ctx, service, 20), listOf(runs, replaced, last.element, first.element,
            out.toString().let { "\"distinct_id\":\"user\"" in it && "[{\"event\":\"shown\"" in it }, registry.get(app.core.AppModule::class), service.context,
            registry.get(app.service.ContextService::class), insets.getTop(Density(1f))))
    }
}
