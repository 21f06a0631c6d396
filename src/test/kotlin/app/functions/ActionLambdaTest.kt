package app.functions

import android.app.Activity
import android.content.*
import android.content.res.Configuration
import android.os.CancellationSignal
import android.os.Looper
import android.view.*
import android.view.KeyEvent as Native
import android.view.inputmethod.*
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.*
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.interaction.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.text.TextRangeLayoutModifier
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.*
import androidx.compose.ui.geometry.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.layout.*
import androidx.compose.ui.platform.*
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.*
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.*
import androidx.compose.ui.unit.*
import androidx.lifecycle.*
import app.core.AppModule
import app.service.ContextService
import com.posthog.PostHogEvent
import com.posthog.internal.PostHogFlagsRequest
import kotlinx.coroutines.*
import messages.Message
import messages.MessageType
import okhttp3.mockwebserver.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class ActionLambdaTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun f(tag: Int, a: Any?, b: Any?) = ActionLambda(tag, a, b)
    private fun d(tag: Int, a: Any?, b: Any?) = f(tag, a, b)(null) as DisposableEffectResult
    private fun scene(h: Int = 100, dir: LayoutDirection = LayoutDirection.Ltr, content: @Composable () -> Unit) =
        ImageComposeScene(100, h, Density(1f)) { CompositionLocalProvider(LocalContext provides ctx, LocalLayoutDirection provides dir, content = content) }
    private fun painted(s: ImageComposeScene, vararg at: Int) = s.render().toComposeImageBitmap().toPixelMap().let { p -> at.toList().chunked(2).map { p[it[0], it[1]].alpha > .5f } }
    private val layout = TextMeasurer(createFontFamilyResolver(), Density(1f), LayoutDirection.Ltr).measure("hello world")

    @Test
    fun registrationsAndTheirDisposers() {
        val cache = mutableMapOf<Any, Any>()
        val undo = listOf(d(0, ctx, ConfigurationCallbacks(Configuration(ctx.resources.configuration), cache)), d(1, ctx, ResourceCallbacks(cache)))
        for (step in 0..2) { cache[step] = step; if (step == 1) undo.forEach { it.dispose() }; ctx.onTrimMemory(80) }
        assertEquals(mapOf<Any, Any>(1 to 1, 2 to 2), cache)

        val focus = FocusInteraction.Focus(); val state = mutableStateOf<Any?>(focus); val out = mutableListOf<Interaction>()
        val source = object : MutableInteractionSource { override val interactions = kotlinx.coroutines.flow.emptyFlow<Interaction>()
            override suspend fun emit(interaction: Interaction) {}; override fun tryEmit(interaction: Interaction) = out.add(interaction) }
        repeat(2) { d(11, state, source).dispose() }
        assertEquals(listOf(focus, null), listOf((out.single() as FocusInteraction.Unfocus).focus, state.value))

        val view = Robolectric.buildActivity(Activity::class.java).setup().get().window.decorView
        var layouts = 0; val listener = d(24, view, { layouts++ })
        repeat(2) { view.viewTreeObserver.dispatchOnGlobalLayout(); listener.dispose() }

        val frames = mutableListOf<Int>(); val (kept, dropped, direct) = List(3) { i -> FrameCallbackAdapter { frames.add(i) } }
        val dispatcher = FrameDispatcher(Choreographer.getInstance()); val clock = ChoreographerClock(Choreographer.getInstance())
        dispatcher.postFrameCallback(kept); dispatcher.postFrameCallback(dropped); clock.post(direct)
        f(4, dispatcher, dropped)(null); f(5, clock, direct)(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(1, 0), listOf(layouts) + frames)

        val owner = InputSessionOwner(View(ctx)); var closed = 0
        val host = f(2, D0.z_2 { object : InputConnectionWrapper(null, false) { override fun closeConnection() { closed++ } } }, owner)(null) as InputSessionHost
        owner.session.b.set(host)
        val connection = host.createInputConnection(EditorInfo())!!
        repeat(2) { f(3, host, owner)(null) }
        assertEquals(listOf(1, null, null, true, 0, null), listOf(closed, connection.b, owner.session.b.get(), host.disposed, host.connections.size, host.createInputConnection(EditorInfo())))

        val signal = CancellationSignal(); val job = Job(); f(18, signal, job)(null)
        val scope = CoroutineScope(Dispatchers.Unconfined); val (taken, queued) = List(2) { CompletableDeferred<Unit>() }
        val actor = p5.m_2(scope, IndexedLambda(null, 19)) { awaitCancellation() }
        actor.offer(taken); actor.offer(queued); scope.cancel()
        assertEquals(List(4) { true }, listOf(signal.isCanceled && job.isCancelled, !taken.isCompleted, queued.isCancelled, actor.c.isClosedForSend))
    }

    @Test
    fun keyEventsAnswerWhetherTheyWereHandled() {
        val dpadDevice = InputDevice.Builder().setId(7).setSources(InputDevice.SOURCE_DPAD).build()
        fun key(action: Int, code: Int, dev: InputDevice? = dpadDevice, source: Int = 513) =
            KeyEvent(Native(0, 0, action, code, 0, 0, 7, 0, 0, source).also { shadowOf(it).setDevice(dev) })
        val (down, up) = Native.ACTION_DOWN to Native.ACTION_UP
        val state = B0.m0_2(null).apply { handleState = B0.Y_2.Selection }
        val manager = F0.O_2(state).apply { value = TextFieldValue("hello", TextRange(1, 4)) }
        assertEquals(listOf(false, true, false), listOf(down, up, up).map { f(8, state, manager)(key(it, Native.KEYCODE_BACK)) })
        assertEquals(TextRange(4) to B0.Y_2.None, manager.value.selection to state.handleState)

        val moves = mutableListOf<FocusDirection>(); var shown = 0
        val focus = object : FocusManager { override fun clearFocus(force: Boolean) {}; override fun moveFocus(focusDirection: FocusDirection) = moves.add(focusDirection) }
        val input = TextInputService(object : PlatformTextInputService {
            override fun startInput(value: TextFieldValue, imeOptions: ImeOptions, onEditCommand: (List<EditCommand>) -> Unit, onImeActionPerformed: (ImeAction) -> Unit) {}
            override fun stopInput() {}; override fun showSoftwareKeyboard() { shown++ }; override fun hideSoftwareKeyboard() {}
            override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {} })
        input.startInput(TextFieldValue(), ImeOptions.Default, {}, {})
        val dpad = f(10, focus, B0.m0_2(DelegatingSoftwareKeyboardController(input)))
        val handled = (19..23).map { dpad(key(down, it)) } + listOf(key(up, 19), key(down, 19, null), key(down, 19, source = 257), key(down, 66)).map(dpad)
        assertEquals(List(5) { true } + List(4) { false }, handled)
        assertEquals(listOf(FocusDirection.Up, FocusDirection.Down, FocusDirection.Left, FocusDirection.Right) to 1, moves to shown)
    }

    @Test
    fun textValueSelectionAndContextMenu() {
        val seen = mutableListOf<Any?>(); val a = TextFieldValue("a")
        listOf(a to a.copy(), a to TextFieldValue("b"), null to a).forEach { (old, new) -> f(7, old, { v: Any? -> seen.add(v) })(new) }
        assertEquals(listOf(TextFieldValue("b"), a), seen)

        val dragged = F0.O_2(B0.m0_2(null).apply { layoutResult = layout }).apply { value = TextFieldValue("hello world") }
        val changes = List(2) { t1.q_2(0, 0, Offset(layout.getBoundingBox(5).left + 1f, 1f).packedValue, true, 1f, 0, 0, true, 1, listOf(), 0, 0) }
        for (c in changes) { f(19, SelectionDragObserver(dragged), Bb.b_2(0))(c); dragged.enabled = false }
        assertEquals(listOf(TextRange(0, 5), true, false), listOf(dragged.value.selection, changes[0].isConsumed, changes[1].isConsumed))

        val clip = AndroidClipboardAccess(ctx).apply { clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "X")) }
        val manager = F0.O_2(null, clip).apply { value = TextFieldValue("hello", TextRange(0, 2)) }
        val open = ContextMenuState(ContextMenuState.Status.Open(Offset.Zero))
        fun menu() = p0.h_2().also { f(20, manager, open)(it) }.items
        val items = menu(); items[0].onClick()
        assertEquals(listOf(true, true, true, true, "llo", "he", ContextMenuState.Status.Closed),
            items.map { it.enabled } + listOf(manager.value.text, clip.clipboardManager.primaryClip!!.getItemAt(0).text, open.status))
        manager.j.value = false; manager.value = TextFieldValue("abc", TextRange(0, 3))
        assertEquals(listOf(false, true, false, false), menu().map { it.enabled })
    }

    @Test
    fun layoutPlacementAndMessageList() {
        val at = mutableMapOf<Int, IntOffset>()
        @Composable fun box(i: Int, m: Modifier = Modifier) = Box(m.size(4.dp).onPlaced { at[i] = it.positionInParent().round() })
        scene {
            Layout({ box(0); box(1); box(2) }) { ms, c -> val p = ms.map { it.measure(c) }
                layout(50, 50) { f(13, arrayListOf(p[0] to IntOffset(3, 4)), arrayListOf(p[1] to { IntOffset(7, 8) }, p[2] to null))(x1.X_2(this)) } }
            for (ready in listOf(true, false)) Layout({ box(if (ready) 3 else 4, Modifier.then(TextRangeLayoutModifier { layout(6, 2) { IntOffset(5, 9) } })) }) { ms, _ ->
                layout(50, 50) { f(9, ms, B0.p0_2 { ready })(x1.X_2(this)) } }
        }.render()
        assertEquals(mapOf(0 to IntOffset(3, 4), 1 to IntOffset(7, 8), 2 to IntOffset.Zero, 3 to IntOffset(5, 9)), at)

        val messages = mutableStateOf(listOf(Message(MessageType.Info, "Disk", "full"), Message(MessageType.Warning, "Net", "down")))
        val list = scene(400) { je.d_2.a(null, null, null, false, null, null, null, true, f(15, messages, app.message.viewmodel.MessagesViewModel()), currentComposer, 0, 0) }.also { it.render() }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        assertEquals(listOf("Disk", "full", "Net", "down"), all(list.semanticsOwners.single().unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.single()?.text })
    }

    @Test
    fun layersDrawingAndSemantics() {
        val link = B0.b1_2(AnnotatedString("hello world")); val layer = GraphicsLayerScope()
        val clips = listOf(6, 20, 6).mapIndexed { i, start -> if (i == 1) link.b.value = layout; f(12, link, AnnotatedString.Range("url", start, start + 5))(layer); layer.clip }
        val outline = layer.shape.createOutline(Size(100f, 100f), LayoutDirection.Ltr, Density(1f)) as Outline.Generic
        assertEquals(listOf(false, false, true, IntOffset.Zero), clips + outline.path.getBounds().topLeft.round())

        fun ring(dot: Float) = painted(scene { Canvas(Modifier.size(40.dp)) { f(21, mutableStateOf(Color.Red), mutableStateOf(Dp(dot)))(this) } }, 29, 20, 20, 20)
        assertEquals(listOf(true, false, true, true), ring(0f) + ring(5f))

        fun cut(width: Float, dir: LayoutDirection) = painted(scene(dir = dir) { Box(Modifier.size(60.dp).drawWithContent {
            f(28, SizeSource { Size(width, 30f) }, PaddingValues(start = 10.dp))(this) }.background(Color.Red)) }, 20, 5, 30, 5, 40, 5, 20, 20)
        assertEquals(listOf(false, false, true, true, true, true, false, true, true, true, true, true),
            cut(20f, LayoutDirection.Ltr) + cut(20f, LayoutDirection.Rtl) + cut(0f, LayoutDirection.Ltr))

        val scales = mutableListOf<Any>()
        scene { for (offset in listOf(20f, Float.NaN)) Box(Modifier.size(100.dp).graphicsLayer {
            f(26, L0.b2_2(false).apply { c.j.floatValue = offset }, Animatable(0.5f))(this); scales.addAll(listOf(scaleX, scaleY, transformOrigin)) }) }.render()
        assertEquals(listOf(0.76f, 0.88f, TransformOrigin(0.5f, 1.2f), 1f, 1f, TransformOrigin.Center), scales.takeLast(6))

        val menuHost = TextFieldController(); var shown = 0; var dismissed = 0
        val anchor = SemanticsConfiguration().also { ActionLambda(false, "open", "closed", "toggle", menuHost, object : SoftwareKeyboardController { override fun show() { shown++ }; override fun hide() {} })(it) }
        val scrim = SemanticsConfiguration().also { f(27, "Close sheet", { dismissed++ })(it) }
        assertEquals(listOf(Role.DropdownList, true, true, 1, 1f, listOf("Close sheet"), true, 1), listOf(anchor[SemanticsProperties.Role], anchor[SemanticsActions.OnClick].action!!(), menuHost.expanded, shown,
            scrim[SemanticsProperties.TraversalIndex], scrim[SemanticsProperties.ContentDescription], scrim[SemanticsActions.OnClick].action!!(), dismissed))
    }

    @Test
    fun compositionMatchesRequestBodiesRegistryAndInsets() {
        val composition = Composition(object : AbstractApplier<Unit>(Unit) { override fun insertTopDown(index: Int, instance: Unit) {}
            override fun insertBottomUp(index: Int, instance: Unit) {}; override fun remove(index: Int, count: Int) {}
            override fun move(from: Int, to: Int, count: Int) {}; override fun onClear() {} }, Recomposer(Dispatchers.Unconfined))
        val wrapped = LifecycleAwareComposition(composition); var composed = 0
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        val set = { f(6, wrapped, W0.c_2({ _: Composer, _: Int -> composed++ }, 1, true))(ViewTreeOwners(owner)); composed }
        assertEquals(listOf(0, 1, 2, 2), listOf(set(), owner.lifecycle.run { currentState = Lifecycle.State.CREATED; composed }, set(),
            owner.lifecycle.run { currentState = Lifecycle.State.DESTROYED; set() }))

        val (first, last) = Ref.IntRef().apply { element = -1 } to Ref.IntRef()
        assertEquals(listOf("ab", 1, 5), listOf("a1b22".replace(Regex("\\d+"), f(14, first, last) as (MatchResult) -> CharSequence), first.element, last.element))

        val out = java.io.ByteArrayOutputStream()
        f(16, b6.c_2(xg.b_2("key", "http://127.0.0.1")), PostHogFlagsRequest(apiKey = "key", distinctId = "user"))(out)
        MockWebServer().use { server -> server.enqueue(MockResponse())
            Dg.Api(xg.b_2("key", server.url("/").toString())).n(listOf(PostHogEvent("shown", "user")), Dg.i_2.SNAPSHOT)
            assertTrue(out.toString().contains("\"distinct_id\":\"user\"") && server.takeRequest().body.readUtf8().startsWith("[{\"event\":\"shown\"")) }

        val registry = AppModule().start(ctx)
        assertEquals(listOf(AppModule::class.java, ctx, ctx, ctx, true), listOf(registry.get(AppModule::class).javaClass, registry.get(Context::class),
            registry.get(ContextService::class).context, registry.get(app.repository.ContextRepository::class).context, registry.get(ContextService::class) === registry.get(ContextService::class)))

        for (tag in listOf(-1, 29)) {
            val insets = M0.L_2(WindowInsets(0, 0, 0, 0))
            f(tag, insets, WindowInsets(top = 30))(WindowInsets(top = 10))
            assertEquals(20, insets.getTop(Density(1f)))
        }
    }
}
