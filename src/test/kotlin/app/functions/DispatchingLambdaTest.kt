/*
 * Exercises DispatchingLambda, one callable whose behaviour is chosen by an integer kind together
 * with a captured value. Each test builds it through f and invokes it with the argument shapes
 * that kind expects. Composable kinds run inside an ImageComposeScene built by scene. Their output
 * is read by flattening the unmerged semantics tree with all and taking Text or TestTag values in
 * tree order. Snapshot kinds are registered as global apply observers through observe, and their
 * handles are disposed once the watched writes are done. The other kinds are called directly with
 * plain values, coroutine contexts, pointer changes or layout data, and their results are compared
 * with expected values.
 */
package app.functions

import android.graphics.RectF
import androidx.compose.animation.*
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.*
import androidx.compose.foundation.layout.*
import androidx.compose.material.Text
import androidx.compose.runtime.*
import androidx.compose.runtime.Recomposer.State
import androidx.compose.runtime.saveable.*
import androidx.compose.runtime.snapshots.*
import androidx.compose.ui.*
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.*
import androidx.compose.ui.semantics.*
import androidx.compose.ui.unit.*
import app.adapter.TypeSwitchAdapter
import app.debugger2.*
import app.overlay2.*
import app.widgets.*
import app.widgets.ui.WidgetRenderer
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import app.node
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class DispatchingLambdaTest {
    // Pre-order walk: a node comes before its children. The result therefore follows the order in
    // which composables were emitted, and the text assertion in composableKinds depends on that
    // order.
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    // This is a getter, so each use reads the snapshot that is current at that call, not the one
    // current when the test instance was created.
    private val now get() = Snapshot.current
    // The scene renders once before it is returned, so semantics are available at once. With
    // density 1, dp and pixels are equal.
    private fun scene(content: @Composable () -> Unit) = ImageComposeScene(300, 600, Density(1f)) {
        CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { content() }
    }.also { it.render() }
    // Builds a new value from fixed arguments on every call. dragScrollAndTransitionKinds reads
    // isConsumed from it, so each step takes its own instance.
    private fun change() = t1.q_2(0, 0, 0, true, 1f, 0, 0, true, 1, listOf(), 0, 0)
    private val IAE = IllegalArgumentException::class.java
    private fun f(captured: Any?, kind: Int) = DispatchingLambda(captured, kind)
    // The cast only checks the two-argument function shape at run time, not the parameter types,
    // so a wrong kind would fail only when an apply is delivered. The returned handle must be
    // disposed to stop notifications.
    private fun observe(kind: Int, captured: Any) = Snapshot.registerApplyObserver(f(captured, kind) as (Set<Any>, Snapshot) -> Unit)

    @Test
    fun composableKinds() {
        // Kind 0 is expected to run this Content, which produces the first text, "dialog", in the
        // scene.
        val dialog = object : A1.b_2() { override fun Content(composer: Composer, changed: Int) = W0.compose(composer) { Text("dialog") } }
        val tagged = a1.m_2 { m: Modifier, _: Composer, _: Int -> m.then(a1.m_2 { n: Modifier, _: Composer, _: Int -> n.testTag("tag") }) }
        val scene = scene {
            Column {
                f(dialog, 0)(currentComposer, 0)
                // Kind 1 returns a value rather than emitting UI. Its result is cast to String and
                // shown, and "Copy" is expected second.
                Text(f(B0.y0_2.Copy, 1)(currentComposer, 0) as String)
                WidgetRenderer.render(WidgetGroup(listOf(WidgetItem("a"), WidgetItem("b"))), null, null, currentComposer, 8, 3)
                WidgetRenderer.render(WidgetItem("c"), null, {}, currentComposer, 8, 1)
                // Kind 23 takes a list of composables and is expected to emit each one in list
                // order, giving "x" then "y".
                f(listOf<@Composable () -> Unit>({ Text("x") }, { Text("y") }), 23)(currentComposer, 0)
                // The tag is nested inside two modifier lambdas. It surfaces as a TestTag, which
                // is why the collector below falls back to TestTag when a node has no Text.
                Box(a1.a_2.c(currentComposer, Modifier.then(tagged)).size(4.dp))
            }
        }
        // The unmerged tree keeps each Text in its own node, so texts from siblings do not merge
        // into one entry.
        val nodes = all(scene.semanticsOwners.single().unmergedRootSemanticsNode)
        // mapNotNull drops layout nodes that have neither text nor tag. The expected list is the
        // emission order of the Column above.
        assertEquals(listOf("dialog", "Copy", "a", "b", "c", "x", "y", "tag"),
            nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.single()?.text ?: it.config.getOrNull(SemanticsProperties.TestTag) })
        // kind 25 shows the debugger's panel with the main menu's rows
        val screen = scene { f(OverlayViewModel().apply { updatePanel(app.overlay2.Expanded(null)) }, 25)(currentComposer, 0) }
        assertTrue(listOf("debugger-panel", "Apps", "Settings").all { screen.node(it) != null })
        val capture = c1.e_2()
        // Kind 16 is invoked as (index, node). capture is expected to hold one index-to-id pair
        // per call, in call order.
        nodes[0].children.forEachIndexed { i, n -> f(capture, 16)(i, n) }
        assertEquals(nodes[0].children.mapIndexed { i, n -> i to n.id }, capture.appeared)
        // Kind 5 with a null capture is expected to throw NullPointerException once it is invoked
        // inside composition.
        assertThrows(NullPointerException::class.java) { scene { f(null, 5)(currentComposer, 0) } }
    }

    @Test
    fun savingKinds() {
        // The registry starts with no restored values and accepts only Strings, so whether a value
        // can be saved decides each outcome below.
        val scope = X0.b_2(Saver({ it }, { it }), SaveableStateRegistry(null) { it is String }, null)
        // Unlike the other cases, this one is built from a lambda instead of a captured value and
        // a kind; the lambda returns its second argument.
        val list = DispatchingLambda { _, v -> v }
        // A list of Strings and null comes back as an ArrayList and an empty list gives null. An
        // Int element, which the registry rejects, throws IllegalArgumentException.
        assertEquals(arrayListOf("a", null), list(scope, listOf("a", null)))
        assertNull(list(scope, emptyList<Any>()))
        assertThrows(IAE) { list(scope, listOf(1)) }

        // Kind 10 with a Saver that turns any non-null value into its string form.
        val state = f(Saver<Any?, Any>({ it?.toString() }, { it }), 10)
        // Saving a state that holds 5 gives a new snapshot state holding "5", and that state keeps
        // the neverEqual policy of the input.
        val saved = state(scope, mutableStateOf(5, neverEqualPolicy())) as SnapshotMutableState<*>
        assertEquals("5" to neverEqualPolicy<Any?>(), saved.value to saved.policy)
        assertNull(state(scope, mutableStateOf<Int?>(null)))
        // A MutableState that only delegates to a snapshot state is not itself a
        // SnapshotMutableState, and kind 10 rejects it with IllegalArgumentException.
        assertThrows(IAE) { state(scope, object : MutableState<Int> by mutableStateOf(1) {}) }
    }

    @Test
    fun snapshotKindsAndPendingReference() = runBlocking<Unit> {
        val s = mutableStateOf(0)
        // The scene is closed right after its first render, before any write to s.
        scene { Text("${s.value}") }.close()
        // t starts at Idle so the test can see it move to PendingWork once a change is applied.
        val rec = O0.A0_2().apply { t.value = State.Idle }
        // UNDISPATCHED runs the coroutine up to its suspension at once, so workContinuation is
        // stored before any snapshot is applied. runner.join below returns only after something
        // resumes it.
        val runner = launch(start = CoroutineStart.UNDISPATCHED) { suspendCancellableCoroutine { rec.workContinuation = it } }
        // Left in its default state, unlike rec; it is expected to record nothing.
        val inactive = O0.A0_2()
        // UNLIMITED capacity buffers every set delivered, so tryReceive can read them back
        // afterwards.
        val ch = Channel<Set<*>>(Channel.UNLIMITED)
        val told = mutableListOf<Any>()
        // The lambda logs "pass" and then runs the work it receives. observeReads records reads of
        // s under the scope "scope".
        val obs = Y0.v_2 { told += "pass"; it() }.apply { observeReads("scope", { told += it }) { s.value } }
        // Four apply observers: kind 6 for rec and for inactive, kind 7 for the channel and kind
        // 11 for obs.
        val subs = listOf(observe(6, rec), observe(6, inactive), observe(7, ch), observe(11, obs))
        // This write goes to a state that nothing reads.
        Snapshot.withMutableSnapshot { mutableStateOf(0).value = 1 }
        Snapshot.withMutableSnapshot { s.value = 1 } // read in composition and by the observer
        // Waits until kind 6 has resumed the continuation stored by rec.
        runner.join()
        subs.forEach { it.dispose() }
        // Only s ends up in rec.g, not the unread state from the first write. rec has moved to
        // PendingWork and inactive recorded nothing.
        assertEquals(listOf(listOf(s), State.PendingWork, 0), listOf(rec.g.asSet().toList(), rec.t.value, inactive.g.size))
        // Kind 7 is called directly here. The first receive must be the set passed second and the
        // channel must then be empty, so the empty set sent nothing.
        f(ch, 7)(setOf<Any>(), now)
        f(ch, 7)(setOf(s, "plain"), now)
        assertEquals(listOf(setOf(s, "plain"), null), List(2) { ch.tryReceive().getOrNull() })
        // 11: a pending Set becomes a list, a pending List gets the new set appended
        obs.b.set(setOf(s))
        f(obs, 11)(setOf("x"), now)
        obs.b.set(listOf(setOf("y"), setOf(s)))
        f(obs, 11)(setOf("z"), now)
        // Three rounds of "pass" then "scope" are expected, and nothing may remain pending in
        // obs.b.
        assertEquals(List(3) { listOf("pass", "scope") }.flatten<Any>() to null, told to obs.b.get())
        // A pending value that is neither a Set nor a List makes kind 11 throw
        // IllegalStateException.
        obs.b.set("junk")
        assertThrows(IllegalStateException::class.java) { f(obs, 11)(setOf("x"), now) }
    }

    @Test
    fun coroutineContextCheck() = runBlocking {
        val seen = mutableListOf<Any?>()
        flow<Unit> {
            // Kind 8, capturing the flow collector, serves as the fold operation over context
            // elements. The calls below record its result for the collector's own context, a
            // coroutineScope, an added element and a launched child.
            val fold = { c: kotlin.coroutines.CoroutineContext -> c.fold(0) { n, e -> f(this, 8)(n, e) as Int } }
            seen += fold(currentCoroutineContext())
            coroutineScope { seen += fold(coroutineContext) }
            // Adding a CoroutineName that the collector's context lacks is expected to give a
            // negative result rather than an exception.
            seen += fold(currentCoroutineContext() + CoroutineName("other")) < 0
            // A launched child has a new Job, and this case fails with the flow invariant message.
            // take(26) keeps exactly "Flow invariant is violated".
            coroutineScope { launch { seen += runCatching { fold(coroutineContext) }.exceptionOrNull()?.message?.take(26) } }
        }.collect()
        assertEquals(listOf(2, 2, true, "Flow invariant is violated"), seen)
    }

    @Test
    fun layoutKinds() {
        // The two rectangles overlap from 6 to 10 on both axes.
        val (a, b) = RectF(0f, 0f, 10f, 10f) to RectF(6f, 6f, 20f, 20f)
        // The same rectangles give different answers for different captured arguments, so kind 3's
        // result depends on the capture and not only on the overlap.
        assertEquals(true to false, f(Bb.b_2(13), 3)(a, b) to f(Bb.b_2(0), 3)(a, b))
        // Kind 19 centres horizontally in a width of 100: 100 / 2 = 50.
        assertEquals(50, f(Alignment.CenterHorizontally, 19)(100, LayoutDirection.Ltr))
        // Kind 20 aligns to BottomEnd within a 100 by 40 space, which gives its far corner, (100,
        // 40).
        assertEquals(IntOffset(100, 40), f(Alignment.BottomEnd, 20)(IntSize(100, 40), LayoutDirection.Ltr))
        // Kind 21 in a right-to-left layout maps End to the left edge, so x is 0.
        assertEquals(IntOffset(0, 0), f(Alignment.End, 21)(IntSize(300, 7), LayoutDirection.Rtl))

        // Kind 4 returns a pair. Its first part is compared with an M0.I_2 of anchor positions,
        // and its second part is the chosen L0.c2_2 entry.
        fun anchors(state: L0.b2_2) = f(state, 4)(IntSize(300, 600), Constraints(maxHeight = 1000)) as Pair<*, *>
        // Destructuring follows the declaration order of L0.c2_2.entries.
        val (hidden, full, half) = L0.c2_2.entries
        // The expected numbers fit hidden at maxHeight 1000, half at 1000 / 2 = 500, and full at
        // 1000 - 600 = 400 for the 600-high content. half is chosen.
        assertEquals(M0.I_2(mapOf(hidden to 1000f, half to 500f, full to 400f)) to half, anchors(L0.b2_2(false, full)))
        // With the first flag true the chosen entry is full. With only false given it is hidden.
        assertEquals(listOf(full, hidden), listOf(anchors(L0.b2_2(true, full)).second, anchors(L0.b2_2(false)).second))
    }

    @Test
    fun dragScrollAndTransitionKinds() = runBlocking {
        var delta = 0L
        // Kind 2 passes the drag offset on as its packed Long, so delta receives Offset(3,
        // 4).packedValue.
        f(B0.A0_2 { delta = it }, 2)(change(), Offset(3f, 4f))
        val vm = OverlayViewModel()
        val c = change()
        // Kind 24 is expected both to consume the change and to send FabPositionChanged with the
        // fab's name and the packed offset on vm.events.
        f(FabCallbackHandler(1, vm, DebuggerFabState("fab", Density(1f))), 24)(c, Offset(2f, 0f))
        assertEquals(Offset(3f, 4f).packedValue, delta)
        assertEquals(true to FabPositionChanged("fab", Offset(2f, 0f).packedValue), c.isConsumed to vm.events.tryReceive().getOrNull())

        val scroll = ScrollState(0)
        val pager = x0.F_2(5)
        // Kind 18 returns true for (0, 30). Any work launched in this scope is joined on the next
        // line before scroll.value is read.
        assertEquals(true, f(q0.U0_2(this, scroll, q0.c1_2(Orientation.Vertical, false)), 18)(0f, 30f))
        coroutineContext.job.children.forEach { it.join() }
        // Kind 22 runs inside scroll because it is invoked with the ScrollScope receiver.
        // Afterwards the pager's currentPage is expected to be 4.
        scroll.scroll { f(pager, 22)(this, 9) }
        assertEquals(30 to 4, scroll.value to pager.r.currentPage.intValue)

        val (out, gone) = EnterExitState.Visible to EnterExitState.PostExit
        // Kotlin internal members get a module suffix in their JVM names, so this getter is found
        // by reflection under that name.
        val held = ExitTransition.javaClass.getMethod("getKeepUntilTransitionsFinished\$animation").invoke(ExitTransition)
        // For fadeOut, PostExit to PostExit gives true and Visible to PostExit gives false. The
        // held transition gives false even from PostExit to PostExit.
        assertEquals(listOf(true, false, false), listOf(f(fadeOut(), 17)(gone, gone), f(fadeOut(), 17)(out, gone), f(held, 17)(gone, gone)))
    }

    @Test
    fun eventWriting() {
        val log = mutableListOf<Any?>()
        // The logger records only the level and the throwable, as a pair.
        val core = U7.a_2 { O7.InternalLogger { level, _, _, e -> log += level to e } }
        val event = object : V8.a_2 {}
        // The two trailing lambdas log "dropped" or "written" with the value they receive. The
        // result is run through kind 12 with a fresh P7.a_2 and an empty S7.b_2.
        fun write(writer: S7.a_2<Any?>, build: (Any?) -> Any?) = f(androidx.appcompat.widget.K1_2(core, writer, S7.c_2.DEFAULT, build, event,
            { e: Any? -> log += "dropped" to e }, { e: Any? -> log += "written" to e }), 12)(P7.a_2(), object : S7.b_2 {})
        // The writer logs each element and reports success only for 1.
        val writer = object : S7.a_2<Any?> { override fun s(writer: S7.b_2, element: Any?, eventType: S7.c_2) = log.add(element) && element == 1 }
        val failure = IllegalStateException()
        write(writer) { 1 }
        write(writer) { 0 }
        write(writer) { throw failure }
        write(S7.e_2()) { error("not built") }
        val (error, dropped) = O7.b_2.ERROR to ("dropped" to event)
        // Expected log: 1 is written. 0 reaches the writer but is refused, so an ERROR with no
        // throwable and a drop follow. The throwing builder logs ERROR with that throwable and
        // drops. With S7.e_2, an INFO with no throwable and a drop are logged and "not built"
        // never appears.
        assertEquals(listOf(1, "written" to event, 0, error to null, dropped, error to failure, dropped, O7.b_2.INFO to null, dropped), log)
    }

    @Test
    fun pagingHints() {
        val handler = TypeSwitchAdapter(26)
        // The delegate is cast to reach b and c, the two values kind 26 is invoked with.
        val flows = handler.delegate as com.google.firebase.messaging.B_2
        fun hint(h: z4.n1_2) = f(h, 26)(flows.b, flows.c)
        // Reads the single replayed hint for every LoadType except the first. The comparison below
        // treats these as prepend, then append.
        fun latest() = paginghints.LoadType.entries.drop(1).map { handler.hintFlowFor(it).replayCache.single() }
        val first = z4.n1_2(5, 5, 0, 0)
        hint(first)
        val nearStart = z4.n1_2(2, 9, 0, 0) // fewer before: prepend takes it, append keeps first
        hint(nearStart)
        assertEquals(listOf(nearStart, first), latest())
    }
}
