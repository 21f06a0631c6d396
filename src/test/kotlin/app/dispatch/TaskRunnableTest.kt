/*
 * Exercises TaskRunnable across many constructor argument lists, most of them ending in an
 * integer, and checks what run() does with each. Fakes append to the shared list got, and take()
 * drains it so each assertion sees only what happened since the previous one. The helpers build
 * one kind each and return what its caller would wait on: a Task, a future, a deferred, or a latch
 * count, where 0 means the latch was released. Setting fail makes the logger and the masking
 * callback throw, so the tests can show that latches are still released when the work fails.
 */
package app.dispatch

import android.graphics.*
import android.hardware.camera2.*
import android.view.*
import androidx.compose.foundation.layout.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.*
import app.core.*
import app.download.*
import app.overlay2.*
import app.vision.*
import com.google.android.gms.tasks.TaskCompletionSource
import firebase.*
import futures.FutureCompleter
import io.flutter.plugin.common.*
import io.sentry.*
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadow.api.Shadow.newInstanceOf
import replay.*
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    val ctl = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
    val act = ctl.get()
    val got = mutableListOf<Any?>()
    /**
     * Returns a snapshot and then clears the list, so consecutive assertions never see each
     * other's entries.
     */
    fun take() = got.toList().also { got.clear() }
    var fail = false
    val logger = object : ILogger by NoOpLogger.getInstance() {
        // Only this log overload is overridden; once fail is true, check throws
        // IllegalStateException before anything is recorded.
        override fun log(l: SentryLevel, m: String, t: Throwable?) { check(!fail); got += m }
    }
    /**
     * Only the executor is kept, because it is where the tests register fake Dart-side handlers
     * with listen.
     */
    val dart = io.flutter.embedding.engine.FlutterEngine(act).apply { plugins.add(BackgroundDownloader()) }.dartExecutor
    fun overlay() = act.findViewById<View>(2131361889)
    /**
     * Runs the work on its own thread and then polls every 10 ms, at most 500 times (about 5 s),
     * returning the task whether or not it finished.
     */
    fun initialize(o: OptionsMessage) = TaskCompletionSource<InitializeResponse>().also {
        Thread(TaskRunnable(CorePlugin(act), o, "a1", it)).start()
    }.task.also { t -> repeat(500) { if (!t.isComplete) Thread.sleep(10) } }
    val cam = pipeline.CaptureSession { _, p -> check(p.isNotEmpty()); got += p }
    fun submit(k: Int, p: Map<*, *>) = FutureCompleter().also {
        // Kind 5 wraps the session in CaptureSubmitter and any other kind in PreviewSubmitter;
        // run() is synchronous, and get() then returns the result or throws with the work's
        // exception as cause.
        TaskRunnable(if (k == 5) pipeline.CaptureSubmitter(cam) else preview.PreviewSubmitter(cam), it, CaptureConfig(2), p, k, true).run()
    }.future.get()
    /**
     * getCompleted() throws unless the deferred is already done, so the work must complete it
     * before run() returns.
     */
    fun post() = CompletableDeferred<Boolean>().also { TaskRunnable(DownloadTask("t1", "u", "f"), arrayListOf(3, "x"), "go", it).run() }.getCompleted()
    /**
     * Returns the latch count after run(), where 0 proves the countdown happened; the Dart reply
     * ends up in ref.
     */
    fun ask(ref: Ref.ObjectRef<Any?>) = CountDownLatch(1).also { TaskRunnable(MethodChannel(dart, "m"), it, ref, "ev", 8).run() }.count
    fun draw(v: View, c: Canvas) = CountDownLatch(1).let { l -> runCatching { TaskRunnable(v, c, logger, l, 11).run() }.isFailure to l.count }

    @Test
    fun eachKindDoesItsJobOnWhatItsCallerHandsIt() {
        val result = object : channel.ChannelResult(Ref.ObjectRef(), CountDownLatch(1)) {
            override fun error(c: String, m: String?, d: Any?) { got += "$c $m $d" }
        }
        // Kinds 0, 1 and 13 each forward code, message and details to error; the StringBuilder
        // prints as its text, t.
        TaskRunnable(ResultHandler(result), "c0", "m0", 0, 0).run(); TaskRunnable(result, "c1", "m1", null, 1).run(); TaskRunnable(result, "c13", "m13", StringBuilder("t"), 13).run()
        assertEquals(listOf("c0 m0 0", "c1 m1 null", "c13 m13 t"), take())
        val id = media.MediaPeriodId(); val load = playback.MediaLoadData(); val set = session.SessionSettings()
        val s = newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl") as CameraCaptureSession; val r = newInstanceOf(CaptureRequest::class.java)
        val t = newInstanceOf(TotalCaptureResult::class.java); val p = newInstanceOf(CaptureResult::class.java); val f = newInstanceOf(CaptureFailure::class.java)
        TaskRunnable(media.EventDispatcher(4), media.MediaEventListener { w, i, d -> got.addAll(listOf(w, i, d)) }, id, load, 2, true).run()
        // The executor runs inline, so the listener has fired before run() returns.
        TaskRunnable(CameraController(), set, java.util.concurrent.Executor { it.run() }, CameraListener { got += it }, 3).run()
        capture.CaptureCallbackRelay({ it.run() }, object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureCompleted(s: CameraCaptureSession, r: CaptureRequest, t: TotalCaptureResult) { got += t }
            override fun onCaptureProgressed(s: CameraCaptureSession, r: CaptureRequest, p: CaptureResult) { got += p }
            override fun onCaptureFailed(s: CameraCaptureSession, r: CaptureRequest, f: CaptureFailure) { got += f }
        }).apply { onCaptureCompleted(s, r, t); onCaptureProgressed(s, r, p); onCaptureFailed(s, r, f) }
        // Compared by identity, so the very instances must arrive, not equal copies; 4 lies in the
        // boxed Integer cache, so both sides hold the same object.
        assertEquals(listOf(4, id, load, set, t, p, f).map(System::identityHashCode), take().map(System::identityHashCode))
        assertEquals(listOf(null, null, mapOf("k" to 1), mapOf("k" to 2)), listOf(submit(5, mapOf("k" to 1)), submit(6, mapOf("k" to 2))) + take())
        val store = eventstore.EventStore(act, { 1L }, eventstore.EventStoreConfig(1))
        for (b in listOf("cct", "none")) TaskRunnable(scheduling.EventScheduler(mapOf("cct" to uploader.HttpBackend(mapOf())), store), transport.EventContext(b), object : callbacks.ScheduleCallback {}, transport.EventRecord("log", 5L), 7).run()
        // Only the cct context is stored, so the event sent to the name with no backend left no
        // record.
        assertEquals(listOf(transport.TransportContext("cct")), store.inTransaction(queries.QueryFunction(16)))
        val work = List(2) { i -> object : workschedule.WorkScheduler {
            override fun schedule(ids: List<String>) { got += "$i: $ids" }
            override fun cancel(id: String) { got += "$i-$id" }
        } }
        // Each scheduler gets only the first two of the three eligible ids, the same count as
        // WorkConfiguration's argument, and both cancels of w come before any schedule.
        TaskRunnable(work, workmodel.GenerationalId("w", 0), workconfig.WorkConfiguration(2), androidx.work.impl.WorkDatabase().apply { eligibleWorkSpecIds += listOf("a", "b", "c") }, 9).run()
        assertEquals(listOf("0-w", "1-w", "0: [a, b]", "1: [a, b]"), take())
        val cb = object : Window.Callback by act.window.callback {}
        // Kind 10 leaves the delegating callback installed on the window.
        TaskRunnable(act.window, cb, Runnable {}, io.sentry.android.core.B_2(), 10).run(); assertSame(cb, act.window.callback)
        dart.listen(BackgroundDownloader.CALLBACK_CHANNEL) { m, reply -> got += (m as MethodCall).arguments; reply.reply(null) }
        // The Dart side replies null, yet post() yields true; the arguments are the task as JSON
        // followed by the two extra items.
        assertEquals(listOf(true, listOf("""{"taskId":"t1","url":"u","filename":"f"}""", 3, "x")), listOf(post()) + take())
        assertEquals(InitializeResponse("a1", db.AppOptions("app", "key", null, null, "s", null, "p")), initialize(OptionsMessage("key", "app", "s", "p")).result)
        // Replies with a one-element list; ask() then finds just that element in ref.
        dart.listen("m") { m, reply -> reply.reply(listOf((m as MethodCall).argument<Any>("event"))) }; val ref = Ref.ObjectRef<Any?>()
        assertEquals(listOf(0L, "ev"), listOf(ask(ref), ref.element))
    }

    @Test
    fun kind14OpensTheOverlayOncePerSettingsAndChecksConsent() {
        val inj = ComposeOverlayInjector(SessionStore(), Analytics(act), app.feedback.Feedback(), app.navigation.Navigator())
        act.getSharedPreferences("debugger", 0).edit().putStringSet("granted", setOf("cam")).apply()
        // The first run, with no key, creates the pending view model.
        val home = KeyedScreen("home"); TaskRunnable(inj, act, home, null).run(); val vm = inj.pendingViewModel!!
        // same settings, same view model; a key not granted expands the panel
        for (key in listOf("cam", "mic")) { TaskRunnable(inj, act, home, key).run(); got += vm.panelState.value }
        // Expected order: the view model itself, then the panel state after cam, then after mic.
        assertEquals(listOf(vm, Collapsed(null), Expanded(home)), listOf(inj.pendingViewModel) + take())
        // A different screen replaces both the view model and the overlay view.
        val stale = overlay()!!; TaskRunnable(inj, act, KeyedScreen("list"), "").run()
        assertTrue(inj.pendingViewModel !== vm && overlay() !== stale)
        // registered: a resume brings the overlay back
        (overlay()!!.parent as ViewGroup).removeView(overlay())
        // Idling the main looper lets queued main-thread work run before the check.
        ctl.pause().resume(); org.robolectric.shadows.ShadowLooper.idleMainLooper(); assertNotNull(overlay())
    }

    @Test
    fun maskingPicksNodesByPrivacyOptionsAndAlwaysReleasesItsLatch() {
        // Each box has its own size, so a mask rect's width tells which box it came from.
        fun m(n: Int, p: SemanticsPropertyReceiver.() -> Unit) = Modifier.size(n.dp).semantics(properties = p)
        val view = ComposeView(act).apply { setContent { Column {
            Box(m(30) { editableText = AnnotatedString("a") })
            Box(m(40) { setText { true }; contentDescription = "pw" })
            Box(m(10) { this[MaskModifiers.Mask] = true })
            Box(m(50) { editableText = AnnotatedString("b"); contentDescription = "d"; this[MaskModifiers.Mask] = false })
            Box(m(20) { this[semantics.SemanticsKeys.WebView] = Unit })
        } } }
        act.setContentView(view); val root = Root(act, view.scene!!.semanticsOwners.single())
        // The finally block checks the latch even when run() throws.
        fun masked(v: View, text: Boolean, web: Boolean) = ArrayList<Any?>().also {
            val latch = CountDownLatch(1)
            try { TaskRunnable(v, ComposeMaskCollector(ReplayOptions(PrivacyOptions(text, web)) { check(!fail); got += it }), latch, it, 18).run() }
            finally { assertEquals(0L, latch.count) }
        }.map { (it as Rect).width() }
        // Text off and web on gives 40, 10 and 20; text on and web off gives 30, 40 and 10. The 50
        // box, editable but with Mask false, never appears, and a plain View yields nothing.
        assertEquals(listOf(listOf(40, 10, 20), listOf(30, 40, 10), listOf()), listOf(masked(root, false, true), masked(root, true, false), masked(View(act), true, true)))
        // The plain View produced exactly one message; from here on the callback throws.
        assertTrue((take().single() as String).startsWith("View is not")); fail = true
        // Even then the latch reads 0 in the finally block before the exception escapes.
        assertThrows(IllegalStateException::class.java) { masked(View(act), true, true) }
    }

    @Test
    fun workThatThrowsStillReleasesItsLatchCompletionSourceOrDeferred() {
        assertEquals("ApiKey must be set.", initialize(OptionsMessage("", "app", null, null)).exception?.message)
        // An empty payload fails the capture session's check, and the failure arrives as the cause
        // of what get() throws.
        assertTrue(runCatching { submit(5, mapOf<Any, Any>()) }.exceptionOrNull()?.cause is IllegalStateException)
        dart.listen("m") { _, _ -> error("gone") }; assertEquals(0L, ask(Ref.ObjectRef()))
        val canvas = Canvas()
        val v = object : View(act) { override fun onDraw(c: Canvas) { got += c; error("draw") } }
        // On the first pass the draw error is logged and swallowed. On the second the logger
        // throws, so run() fails, yet the latch is still released.
        got += draw(v, canvas); fail = true; got += draw(v, canvas)
        assertEquals(listOf(canvas, "Taking screenshot failed (view.draw).", false to 0L, canvas, true to 0L), take())
        // A throwing Dart handler makes post() complete with false.
        dart.listen(BackgroundDownloader.CALLBACK_CHANNEL) { _, _ -> error("gone") }; assertFalse(post())
    }

    /**
     * Minimal RootForTest that exposes the composed semantics owner; reading textInputService
     * throws.
     */
    class Root(c: android.content.Context, override val semanticsOwner: SemanticsOwner) : View(c), androidx.compose.ui.node.RootForTest {
        override val density = Density(1f); override val textInputService get() = error("") as androidx.compose.ui.text.input.TextInputService
        override fun sendKeyEvent(keyEvent: androidx.compose.ui.input.key.KeyEvent) = false
    }
}
