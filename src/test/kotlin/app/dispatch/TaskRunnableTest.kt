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
    private val ctl = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
    private val act = ctl.get()
    private val got = mutableListOf<Any?>()
    private fun take() = got.toList().also { got.clear() }
    private var fail = false
    private val logger = object : ILogger {
        override fun log(l: SentryLevel, m: String, vararg a: Any?) {}
        override fun log(l: SentryLevel, m: String, t: Throwable?) { check(!fail); got += m }
        override fun log(l: SentryLevel, t: Throwable?, m: String, vararg a: Any?) {}
        override fun isEnabled(l: SentryLevel?) = true
    }
    private val dart = io.flutter.embedding.engine.FlutterEngine(act).apply { plugins.add(BackgroundDownloader()) }.dartExecutor
    private fun content() = act.findViewById<ViewGroup>(android.R.id.content)!!
    private fun overlays() = (0 until content().childCount).map(content()::getChildAt).filter { it.id == 2131361889 }
    private fun initialize(o: OptionsMessage) = TaskCompletionSource<InitializeResponse>().also {
        io.flutter.plugins.firebase.core.FlutterFirebasePlugin.cachedThreadPool.execute(TaskRunnable(CorePlugin(act), o, "app1", it))
    }.task.also { t -> repeat(500) { if (!t.isComplete) Thread.sleep(10) } }
    private val cam = pipeline.CaptureSession { c, p -> check(p.isNotEmpty()); if ("oom" in p) throw OutOfMemoryError(); got += "$c $p" }
    private fun submit(kind: Int, p: Map<*, *>, c: futures.FutureCompleter = futures.FutureCompleter()) = c.future.also {
        TaskRunnable(if (kind == 5) pipeline.CaptureSubmitter(cam) else preview.PreviewSubmitter(cam), c, CaptureConfig(2), p, kind, true).run()
    }
    private fun post() = CompletableDeferred<Boolean>().also { TaskRunnable(DownloadTask("t1", "u", "f"), arrayListOf(3, "x"), "progress", it).run() }.getCompleted()
    private fun ask(ref: Ref.ObjectRef<Any?>) = CountDownLatch(1).also { TaskRunnable(MethodChannel(dart, "m"), it, ref, "ev", 8).run() }.count
    private fun draw(view: View, canvas: Canvas) = CountDownLatch(1).let { l -> runCatching { TaskRunnable(view, canvas, logger, l, 11).run() }.isFailure to l.count }

    @Test
    fun eachKindDoesItsJobOnWhatItsCallerHandsIt() {
        // errors answered as (code, message, details)
        val result = object : channel.ChannelResult(Ref.ObjectRef(), CountDownLatch(1)) {
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { got += "$errorCode $errorMessage $errorDetails" }
        }
        TaskRunnable(ResultHandler(result), "c0", "m0", 0, 0).run()
        TaskRunnable(result, "c1", "m1", null, 1).run()
        TaskRunnable(result, "c13", "m13", StringBuilder("trace"), 13).run()
        assertEquals(listOf("c0 m0 0", "c1 m1 null", "c13 m13 trace"), take())
        // relays: media event, camera start, capture callbacks on the relay's executor
        val args = listOf(media.MediaPeriodId(), playback.MediaLoadData(), session.SessionSettings(), newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl"),
            newInstanceOf(CaptureRequest::class.java), org.robolectric.shadows.ShadowTotalCaptureResult.newTotalCaptureResult(), newInstanceOf(CaptureResult::class.java), newInstanceOf(CaptureFailure::class.java))
        TaskRunnable(media.EventDispatcher(4), media.MediaEventListener { w, p, d -> got.addAll(listOf(w, p, d)) }, args[0], args[1], 2, true).run()
        TaskRunnable(CameraController(), args[2], java.util.concurrent.Executor { it.run() }, CameraListener { got += it }, 3).run()
        capture.CaptureCallbackRelay({ it.run() }, object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureCompleted(s: CameraCaptureSession, r: CaptureRequest, t: TotalCaptureResult) { got.addAll(listOf(s, r, t)) }
            override fun onCaptureProgressed(s: CameraCaptureSession, r: CaptureRequest, p: CaptureResult) { got += p }
            override fun onCaptureFailed(s: CameraCaptureSession, r: CaptureRequest, f: CaptureFailure) { got += f }
        }).apply { val (s, r) = args[3] as CameraCaptureSession to args[4] as CaptureRequest
            onCaptureCompleted(s, r, args[5] as TotalCaptureResult); onCaptureProgressed(s, r, args[6] as CaptureResult); onCaptureFailed(s, r, args[7] as CaptureFailure) }
        assertEquals((listOf(4) + args).map(System::identityHashCode), take().map(System::identityHashCode))
        // submissions settle their completer; an event is stored for a registered backend only
        assertEquals(listOf(null, null), listOf(submit(5, mapOf("k" to 1)).get(), submit(6, mapOf("k" to 2)).get()))
        assertEquals(listOf("CaptureConfig(templateType=2) {k=1}", "CaptureConfig(templateType=2) {k=2}"), take())
        val store = eventstore.EventStore(act, { 1L }, eventstore.EventStoreConfig(1))
        val scheduler = scheduling.EventScheduler(mapOf("cct" to uploader.HttpBackend(mapOf("sdk" to "1"))), store)
        for (b in listOf("cct", "none")) TaskRunnable(scheduler, transport.EventContext(b), object : callbacks.ScheduleCallback {}, transport.EventRecord("log", 5L), 7).run()
        assertEquals(listOf(transport.TransportContext("cct")), store.inTransaction(queries.QueryFunction(16)))
        // every scheduler cancels before any schedules again
        val work = List(2) { i -> object : workschedule.WorkScheduler {
            override fun schedule(workSpecIds: List<String>) { got += "$i schedules $workSpecIds" }
            override fun cancel(workSpecId: String) { got += "$i cancels $workSpecId" }
        } }
        TaskRunnable(work, workmodel.GenerationalId("w", 0), workconfig.WorkConfiguration(2), androidx.work.impl.WorkDatabase().apply { eligibleWorkSpecIds += listOf("a", "b", "c") }, 9).run()
        assertEquals(listOf("0 cancels w", "1 cancels w", "0 schedules [a, b]", "1 schedules [a, b]"), take())
        // the window gets its callback; a view draws into the screenshot canvas
        val callback = object : Window.Callback by act.window.callback {}
        TaskRunnable(act.window, callback, Runnable {}, io.sentry.android.core.B_2(), 10).run()
        val canvas = Canvas()
        assertEquals(listOf(callback, false to 0L, canvas), listOf(act.window.callback, draw(object : View(act) { override fun onDraw(c: Canvas) { got += c } }, canvas)) + take())
        // the download task goes to the background channel, the list spread after it
        dart.listen(BackgroundDownloader.CALLBACK_CHANNEL) { m, reply -> got += (m as MethodCall).arguments; reply.reply(null) }
        assertEquals(listOf(true, listOf("""{"taskId":"t1","url":"u","filename":"f"}""", 3, "x")), listOf(post()) + take())
        // Firebase initialize on the plugin's pool; the channel's answer reaches the caller waiting on the latch
        assertEquals(InitializeResponse("app1", db.AppOptions("app", "key", null, null, "s", null, "p")), initialize(OptionsMessage("key", "app", "s", "p")).result)
        dart.listen("m") { m, reply -> reply.reply(listOf((m as MethodCall).argument<Any>("event"))) }
        val ref = Ref.ObjectRef<Any?>()
        assertEquals(listOf(0L, "ev"), listOf(ask(ref), ref.element))
    }

    @Test
    fun kind14OpensTheOverlayOncePerSettingsAndChecksConsent() {
        val injector = ComposeOverlayInjector(SessionStore(), Analytics(act), app.feedback.Feedback(), app.navigation.Navigator())
        TaskRunnable(injector, act, KeyedScreen("home"), null).run()
        val vm = injector.pendingViewModel!!
        act.getSharedPreferences("debugger", 0).edit().putString("base_url", "http://127.0.0.1:9/").putStringSet("granted", setOf("cam")).commit()
        vm.checksProvider = OverlayChecks.fromSettings(act) {}
        // the same settings reuse the view model; a key not granted expands the panel
        for (key in listOf("cam", "mic")) { TaskRunnable(injector, act, KeyedScreen("home"), key).run(); got += vm.panelState.value }
        assertEquals(listOf(1, vm, Collapsed(null), Expanded(KeyedScreen("home"))), listOf(overlays().size, injector.pendingViewModel) + take())
        // other settings: a new view model whose overlay replaces the stale one
        val stale = overlays().single()
        TaskRunnable(injector, act, KeyedScreen("list"), "").run()
        assertTrue(injector.pendingViewModel !== vm && overlays().single() !== stale && injector.pendingViewModel!!.activeScope.value == "")
        // the injector is registered: a resume brings a removed overlay back
        content().removeView(overlays().single())
        ctl.pause().resume()
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, overlays().size)
    }

    @Test
    fun maskingPicksNodesByPrivacyOptionsAndAlwaysReleasesItsLatch() {
        val view = ComposeView(act).apply { setContent { Column {
            Box(Modifier.size(30.dp).semantics { editableText = AnnotatedString("a") })
            Box(Modifier.size(40.dp).semantics { setText { true }; contentDescription = "pw" })
            Box(Modifier.size(10.dp).semantics { this[MaskModifiers.Mask] = true })
            Box(Modifier.size(50.dp).semantics { editableText = AnnotatedString("b"); contentDescription = "d"; this[MaskModifiers.Mask] = false })
            Box(Modifier.size(20.dp).semantics { this[semantics.SemanticsKeys.WebView] = Unit })
        } } }
        act.setContentView(view)
        val root = Root(act, view.scene!!.semanticsOwners.single())
        fun masked(v: View, maskAllText: Boolean, webViews: Boolean) = ArrayList<Any?>().also { rects ->
            val latch = CountDownLatch(1)
            try { TaskRunnable(v, ComposeMaskCollector(ReplayOptions(PrivacyOptions(maskAllText, webViews)) { check(!fail); got += it }), latch, rects, 18).run() }
            finally { assertEquals(0L, latch.count) }
        }.map { (it as Rect).width() }
        assertEquals(listOf(listOf(40, 10, 20), listOf(30, 40, 10), listOf()), listOf(masked(root, false, true), masked(root, true, false), masked(View(act), true, true)))
        assertTrue((take().single() as String).startsWith("View is not a RootForTest"))
        fail = true
        assertThrows(IllegalStateException::class.java) { masked(View(act), true, true) }
    }

    @Test
    fun workThatThrowsStillReleasesItsLatchCompletionSourceOrDeferred() {
        assertEquals("ApiKey must be set.", initialize(OptionsMessage("", "app", null, null)).exception?.message)
        // a RuntimeException goes to the completer, an Error escapes and leaves it open
        assertTrue(runCatching { submit(5, mapOf<Any, Any>()).get() }.exceptionOrNull()?.cause is IllegalStateException)
        val open = futures.FutureCompleter()
        assertThrows(OutOfMemoryError::class.java) { submit(6, mapOf("oom" to 1), open) }
        assertFalse(open.future.isDone)
        dart.listen("m") { _, _ -> error("dart gone") }
        assertEquals(0L, ask(Ref.ObjectRef()))
        // a window with no decor view yet keeps its callback
        val bare = Class.forName("com.android.internal.policy.PhoneWindow").getConstructor(android.content.Context::class.java).newInstance(act) as Window
        TaskRunnable(bare, act.window.callback, Runnable {}, io.sentry.android.core.B_2(), 10).run()
        assertNull(bare.callback)
        // a failed draw is logged, a failing logger rethrown: the latch is released either way
        val broken = object : View(act) { override fun onDraw(c: Canvas) = error("draw") }
        got += draw(broken, Canvas())
        fail = true
        assertEquals(listOf("Taking screenshot failed (view.draw).", false to 0L, true to 0L), take() + draw(broken, Canvas()))
        // a forced failure, a failing post and no channel all complete the deferred with false
        dart.listen(BackgroundDownloader.CALLBACK_CHANNEL) { _, reply -> reply.reply(null) }
        BackgroundDownloader.forceFailPost = true
        got += post()
        BackgroundDownloader.forceFailPost = false
        dart.listen(BackgroundDownloader.CALLBACK_CHANNEL) { _, _ -> error("dart gone") }
        got += post()
        BackgroundDownloader.callbackChannel = null
        assertEquals(listOf(false, false, false), take() + post())
    }

    class Root(context: android.content.Context, override val semanticsOwner: SemanticsOwner) : View(context), androidx.compose.ui.node.RootForTest {
        override val density = Density(1f)
        @Deprecated("") override val textInputService: androidx.compose.ui.text.input.TextInputService get() = error("")
        override fun sendKeyEvent(keyEvent: androidx.compose.ui.input.key.KeyEvent) = false
    }
}
