/*
 * Robolectric tests for DispatchAdapter, which pairs a target with an integer kind (0 by default
 * through da), along with the platform channel that MainActivity registers. The database test
 * drives one EventStore through kinds 21 to 24 while a mutable clock lambda sets the time, so each
 * result depends on the order of the steps. The image tests hand the adapter fake ImageReaderProxy
 * readers, whose queues and failure flag decide what it receives. The future and small-kind tests
 * each check one target type in turn.
 */
package app.bridge

import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.media.Image
import android.provider.Settings
import android.widget.*
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import app.vision.ImageReaderTracker
import audio.AudioSource
import capture.CaptureHandler
import com.google.common.util.concurrent.Futures
import com.huawei.location.lite.common.util.filedownload.*
import com.tractian.app.MainActivity
import eventstore.*
import extractor.StreamInfo
import futures.FutureCompleter
import imagewriting.ImageForwarder
import io.flutter.plugin.common.MethodCall
import media.*
import metrics.*
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import pipeline.*
import processing.*
import trackselection.*
import upload.*

@RunWith(RobolectricTestRunner::class)
class DispatchAdapterTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun da(target: Any?, kind: Int = 0) = DispatchAdapter(target, kind)

    @Test
    fun platformChannelOfTheStart() {
        // The route extra is what getPlatformArgument answers for "route".
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("route", "/home")).setup().get()
        val answers = mutableListOf<Any?>()
        // Each call appends its reply to answers, so the answer order follows the call order.
        fun call(method: String, vararg args: Pair<String, Any>) =
            activity.flutterEngine!!.dartExecutor.dispatch("app/platform", MethodCall(method, mapOf(*args))) { answers += it }
        call("getPlatformArgument", "name" to "route"); call("getPlatformArgument", "name" to "x"); call("isSamsungKeyboard")
        // The default input method contains SAMSUNG in upper case, so the second keyboard check
        // shows that the match ignores case.
        Settings.Secure.putString(activity.contentResolver, "default_input_method", "com.SAMSUNG.android.honeyboard/.Service")
        call("isSamsungKeyboard")
        for (type in listOf("generalAppSettings", "date")) call("openAppSettings", "type" to type, "asAnotherTask" to true)
        call("openAppSettings", "type" to "generalSettings"); call("openAppSettings", "type" to "x")
        // An unknown argument name answers "", handled calls wrap their reply in a list, and the
        // unknown settings type answers a bare null.
        assertEquals(listOf(listOf("/home"), listOf(""), listOf(false), listOf(true), listOf(null), listOf(null), listOf(null), null), answers)
        // Started activities are popped latest first, so reversing the list gives launch order.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()
        // substring(17) drops the "android.settings." prefix; the two calls with asAnotherTask
        // carry the same flag, the plain one carries none, and type "x" starts nothing.
        assertEquals(listOf("APPLICATION_DETAILS_SETTINGS package:${ctx.packageName} 268435456", "DATE_SETTINGS null 268435456", "SETTINGS null 0"),
            opened.map { "${it.action!!.substring(17)} ${it.dataString} ${it.flags}" })
    }

    @Test
    fun databaseKindsRunInTransactions() {
        // The store reads time through this lambda, so changing now moves its clock.
        var now = 1_000_000L
        val store = EventStore(ctx, { now }, EventStoreConfig(600_000))
        val db = store.getDatabase()
        fun event(name: String, time: Long) = db.insert("events", null, ContentValues().apply { put("transport_name", name); put("timestamp_ms", time) })
        // At now 1 000 000 with 600 000 allowed, events before 400 000 are old: two of "a" and one
        // of "b".
        event("a", 100_000); event("a", 300_000); event("b", 300_000); event("a", 500_000)
        // Kind 22 is expected to delete the three old events and return their count.
        assertEquals(3, da(store, 22).runDatabaseTask())
        event("b", 0) // counters add up
        // The event at 0 is removed next, and the drop counters now hold 2 for "a" and 2 for "b".
        assertEquals(1, da(store, 22).runDatabaseTask())
        val scheduled = mutableListOf<Any>()
        // Only the "a" event at 500 000 remains, so only backend "a" is scheduled.
        da(WorkInitializer(store) { c, n, f -> scheduled += "${c.backendName} $n $f" }, 24).runDatabaseTask()
        assertEquals(listOf("a 1 false"), scheduled)
        val dropped = listOf(DroppedCount(DropReason.MESSAGE_TOO_OLD, 2))
        // Both ends of the expected window are the current now, 1 000 000.
        val report = ClientMetricsReport(TimeWindow(now, now), listOf(SourceMetrics("a", dropped), SourceMetrics("b", dropped)), null, "")
        assertEquals(report, da(store, 21).runDatabaseTask())
        now = 2_000_000
        db.execSQL("ALTER TABLE global_log_event_state RENAME TO saved")
        // With the state table renamed, the upload fails.
        assertThrows(SQLiteException::class.java) { da(Uploader(store), 23).runDatabaseTask() }
        // The failed upload leaves no open transaction.
        assertFalse(db.inTransaction()) // and the counters stay
        db.execSQL("ALTER TABLE saved RENAME TO global_log_event_state")
        assertEquals(report.entries, (da(store, 21).runDatabaseTask() as ClientMetricsReport).entries)
        // A successful upload at 2 000 000 resets the counters.
        da(Uploader(store), 23).runDatabaseTask()
        now = 2_500_000
        // The next window starts at the reset time, 2 000 000, and has no entries.
        assertEquals(report.copy(TimeWindow(2_000_000, now), emptyList()), da(store, 21).runDatabaseTask())
        db.close()
    }

    // getMediaImage returns whatever image was given, or null by default.
    class Frame(private val image: Image? = null) : ImageProxy { override fun getMediaImage() = image }
    // The timestamp starts at 5 and can be overwritten, so changes made by the forwarder are
    // visible.
    class Img : Image() {
        var time = 5L
        override fun getTimestamp() = time
        override fun setTimestamp(t: Long) { time = t }
        override fun getFormat() = 0; override fun getWidth() = 0; override fun getHeight() = 0; override fun getTransform() = 0
        override fun getScalingMode() = 0; override fun getPlanes() = arrayOf<Plane>(); override fun close() {}
    }
    // The fail flag affects only acquireLatestImage; acquireNextImage just drains the queue.
    private fun reader(vararg frames: ImageProxy, fail: Boolean = false) = object : ImageReaderProxy {
        val queue = frames.toMutableList()
        override fun acquireLatestImage() = if (fail) throw IllegalStateException("closed") else queue.removeFirstOrNull()
        override fun acquireNextImage() = queue.removeFirstOrNull()
    }

    @Test
    fun imageKinds() {
        val frame = Frame()
        val seen = mutableListOf<Any>()
        val tracker = ImageReaderTracker { seen += it }
        // Only the first of the two frames is expected to reach the tracker, leaving nothing
        // pending.
        da(tracker, 5).onImageAvailable(reader(frame, Frame()))
        assertEquals(listOf(frame), seen); assertEquals(0, tracker.pendingCount)
        // Kind 6 forwards to a CaptureHandler whose current request is set for each loop pass.
        fun handler(request: CaptureRequestInfo?) = da(object : CaptureHandler {
            override val currentRequest = request
            override fun onImageCaptured(image: ImageProxy) { seen += image }
            override fun onCaptureError(error: CaptureErrorInfo) { seen.add(listOf(error.requestId, error.error.cause?.message)) }
        }, 6)
        // With request 7, the frame, the empty reader and the failing reader give a capture, an
        // error without cause and an error carrying "closed"; with no request, only the frame
        // arrives.
        for (request in listOf(CaptureRequestInfo(7), null)) handler(request).run {
            onImageAvailable(reader(frame)); onImageAvailable(reader()); onImageAvailable(reader(fail = true))
        }
        assertEquals(listOf(frame, frame, listOf(7, null), listOf(7, "closed"), frame), seen)
        val queued = mutableListOf<Long>()
        val forwarder = ImageForwarder { queued += it.timestamp }
        val left = reader(Frame(Img()))
        // Each step changes the forwarder before a new reader is offered: defaults, then override
        // on, then timestamp 9, then closed.
        for (step in listOf({}, { forwarder.overrideTimestamp = true }, { forwarder.timestamp = 9 }, { forwarder.closed = true })) {
            step(); da(forwarder, 7).onImageAvailable(if (forwarder.closed) left else reader(Frame(Img())))
        }
        // Override without a timestamp still gives 5, and timestamp 9 then takes over; the closed
        // forwarder left its frame in the queue.
        assertEquals(listOf(5L, 5L, 9L), queued); assertEquals(1, left.queue.size)
    }

    @Test
    fun futureKinds() {
        val c = FutureCompleter()
        val listener = requests.RequestCompleteListener()
        val holder = SettableFutureHolder()
        val output = SurfaceOutputImpl()
        // Each kind returns a description string and stores the completer on its target.
        assertEquals(listOf("RequestCompleteListener[$listener]", "SettableFuture hashCode: ${holder.hashCode()}", "SurfaceOutputImpl close future complete"),
            listOf(da(listener, 1), da(holder, 10), da(output, 11)).map { it.completeFuture(c) })
        assertEquals(listOf(c, c, c), listOf(listener.completer, holder.completer, output.closeCompleter))
        val (fetched, released) = List(2) { FutureCompleter() }
        val fetcher = io.sentry.internal.debugmeta.c_2 { 42 }
        // Kind 26 describes the fetcher and completes with its result, 42.
        assertTrue((da(fetcher, 26).completeFuture(fetched) as String).startsWith("$fetcher [fetch@"))
        // The inline executor runs the release at once, completing with null.
        assertEquals("AudioSource-release", da(AudioSource { it.run() }).completeFuture(released))
        assertEquals(listOf(42, null), listOf(fetched, released).map { it.future.get(5, java.util.concurrent.TimeUnit.SECONDS) })
    }

    class Plain { var x = 1 }
    class Failing { init { throw IllegalStateException("boom") } }

    @Test
    fun smallKinds() {
        val handled = mutableListOf<Boolean>()
        val responder = io.intercom.android.sdk.activities.a_2(keyevents.KeyEventResponder { handled += it })
        // A reply with handled true gives true; a missing key and a null reply both give false.
        for (reply in listOf(JSONObject("{\"handled\":true}"), JSONObject("{}"), null)) da(responder).onKeyEventResult(reply)
        assertEquals(listOf(true, false, false), handled)
        // Button extends TextView, so the array matches.
        assertTrue(da(arrayOf(Plain::class.java, TextView::class.java)).matchesAnyClass(Button(ctx)))
        assertEquals(3, da({ x: Any? -> Futures.immediateFuture(x) }).apply(3).get())
        val (group, params) = TrackGroup(MediaFormat(), MediaFormat()) to SelectionParameters()
        // One entry per track index, pairing 4 with index 0 and 3 with index 1.
        assertEquals(listOf(SelectedTrackInfo(2, group, 0, params, 4), SelectedTrackInfo(2, group, 1, params, 3)), da(params).buildSegments(2, group, intArrayOf(4, 3)))
        val manager = vdr.VdrFileManager()
        val accepts = { v: String -> da(manager).c(DownLoadFileBean(FileAccessInfo(v))) }
        // With no stored version, any version is accepted.
        assertTrue(accepts("1"))
        manager.versionNumSp = "2"
        // Once "2" is stored, only a higher version is accepted; equal and lower ones are refused.
        assertEquals(listOf(true, false, false), listOf("3", "2", "1").map(accepts))
        val stream = da(StreamInfo(44_100, 1_000))
        // 10 000 µs at 44 100 Hz is 441 frames; 2 000 000 µs would be 88 200 frames and is held at
        // 999, and negative positions go to 0.
        assertEquals(listOf(999L, 441L, 0L), listOf(2_000_000L, 10_000L, -5L).map { stream.clampPosition(it) })
        assertEquals(1, (da(Plain::class.java.getDeclaredConstructor(), 28).construct() as Plain).x)
        // Kind 29 gives an instance with x at 0, so the constructor and its initialiser did not
        // run.
        assertEquals(0, (da(Plain::class.java, 29).construct() as Plain).x)
        // The exception from init is rethrown as a RuntimeException whose cause carries "boom".
        assertEquals("boom", assertThrows(RuntimeException::class.java) { da(Failing::class.java.getDeclaredConstructor(), 28).construct() }.cause?.message)
        val (o1, o2) = List(2) { object : observers.ApplyObserver() { override fun invoke(p1: Set<Any>, p2: Any) {} } }
        // o1 is listed twice.
        snapshots.SnapshotGlobals.applyObservers = listOf(o1, o2, o1)
        DispatchAdapter(o1).registerCallback()
        // One o1 is expected to remain, after o2.
        assertEquals(listOf(o2, o1), snapshots.SnapshotGlobals.applyObservers)
    }
}
