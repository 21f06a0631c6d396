/*
 * Runs TaskRunner, a Runnable whose work is chosen by an integer id and applied to a single
 * target, against each target type and checks the effect on that target. A MockWebServer receives
 * the event uploads. cfg points at it and routes PostHog log lines into logs. sent drains every
 * request made since its last call and turns each into its path plus the event names of its array
 * or batch. logs gathers both PostHog lines and internal logger lines, so later assertions read
 * its first or last entry.
 */
package app.functions

import android.graphics.SurfaceTexture
import android.os.HandlerThread
import android.os.Looper
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.compose.ui.platform.AndroidComposeView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.posthog.PostHogEvent
import com.posthog.internal.PostHogLogger
import io.flutter.embedding.engine.FlutterJNI
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executor
import java.util.LinkedHashMap

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val logs = mutableListOf<String>()
    private val server = MockWebServer()
    /**
     * With j = 2, the uploads below come in batches of at most two events.
     */
    private val cfg = xg.b_2("k", server.url("/").toString()).apply {
        j = 2
        t = object : PostHogLogger { override fun log(message: String) { logs += message }; override fun isEnabled() = true }
    }
    private val log = O7.InternalLogger { l, t, m, _ -> logs += "$l $t ${m()}" }
    private fun ev(name: String) = PostHogEvent(name, "u")
    private fun js(name: String) = cfg.b().a.toJson(ev(name))
    private fun reply(vararg codes: Int) = codes.forEach { server.enqueue(MockResponse().setResponseCode(it)) }
    /**
     * seen holds the number of requests already taken, so each call returns only newer ones.
     * Legacy bodies are bare arrays, while the others keep their events under "batch".
     */
    private fun sent() = List(server.requestCount - seen) { server.takeRequest() }.also { seen = server.requestCount }
        .map { r -> r.path + JsonParser.parseString(r.body.readUtf8()).let { if (it.isJsonArray) it else it.asJsonObject["batch"] }
            .asJsonArray.joinToString(",", "[", "]") { it.asJsonObject["event"].asString } }
    private var seen = 0
    /**
     * Each call makes a new temporary folder holding the given files.
     */
    private fun dir(vararg files: Pair<String, String>) = Files.createTempDirectory("t").toFile()
        .also { d -> files.forEach { (n, t) -> File(d, n).writeText(t) } }
    private fun run(p: Any?, id: Int) = TaskRunner(p, id).run()

    @Test
    fun everyKindDoesItsJobOnItsTarget() {
        // layout passes
        val compose = AndroidComposeView(ctx).apply { layout(0, 0, 40, 30); pendingHoverExit = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0f, 0f, 0) }
        run(compose, 0)
        val a11y = A1.Q_2(compose).apply { J = true }
        run(a11y, 1)
        val input = TextInputLayout(ctx).apply { measure(0, 0); layout(0, 0, 10, 10) }
        run(input, 10)
        val plain = L6.f_2(ctx).apply { layout(0, 0, 50, 20) }
        run(plain, 23)
        // Expected: kind 0 clears the hover exit and measures 40 wide, kind 1 resets J, kind 10
        // leaves input.d with a layout request, and kind 23 measures plain to 50 by 20.
        assertEquals(listOf(null, false, 40, true, 50, 20), listOf(compose.pendingHoverExit, a11y.J, compose.measuredWidth, input.d.isLayoutRequested, plain.measuredWidth, plain.measuredHeight))
        val sheet = View(ctx)
        val behavior = SideSheetBehavior<View>().apply { i = J2.e_2(sheet, 100, 60); h = 2 }
        val tracker = Aa.g_2(behavior, sheet).apply { b = 3; c = true }
        // The first run of kind 3 keeps c true and h at 2. The second moves the sheet to left 100
        // and sets h to b's value 3.
        run(tracker, 3); assertEquals(listOf(true, 2), listOf(tracker.c, behavior.h))
        run(tracker, 3); assertEquals(listOf(100, 3), listOf(sheet.left, behavior.h))
        val popup = Ca.m_2(AutoCompleteTextView(ctx)).apply { m = true }
        run(popup, 9); assertEquals(listOf(false, false), listOf(popup.m, popup.endIconChecked))

        // queues
        reply(*IntArray(6) { 200 })
        val queue = Dg.u_2(cfg, Dg.Api(cfg), executor = Executor { it.run() })
        listOf("a", "b", "c").forEach { queue.f += ev(it) }
        queue.flush()
        assertEquals(listOf("/batch/[a,b]", "/batch/[c]"), sent())
        // After success the queue is empty, j is back to 0 and o is false.
        assertEquals(listOf(0, 0, false), listOf(queue.f.size, queue.j, queue.o.get()))
        val lf = File(dir().also { cfg.y = it.path }, "k.tmp")
        // The legacy file gets two unreadable entries, "oops" and "null", before three events, and
        // only the three events are sent.
        Dg.L_2(lf, true).use { q -> listOf("oops", "null", js("l1"), js("l2"), js("l3")).forEach { q.add(it.toByteArray()) } }
        // Two more folders hold one event each. The z folder goes to /batch and the A folder to
        // /s, and every folder ends empty.
        cfg.z = dir("1" to js("z1")).path; cfg.A = dir("1" to js("s1")).path
        run(Dg.D_2(cfg, Dg.Api(cfg)), 12)
        assertEquals(listOf("/batch/[l1,l2]", "/batch/[l3]", "/batch/[z1]", "/s/[s1]"), sent())
        assertEquals(listOf(0, 0, 0), listOf(Dg.L_2(lf, true).use { it.f }, File(cfg.z!!).list()!!.size, File(cfg.A!!).list()!!.size))
        val d = mutableListOf<String>()
        val work = Ng.d_2().apply { f.addAll(listOf(Og.d_2 { d += "w1" }, Og.d_2 { d += "w2" })) }
        run(work, 24)
        val countdown = K3.f_2(2) { d += "zero" }
        // Two runs of kind 21 on a countdown of 2 reach zero and fire its callback once.
        run(countdown, 21); run(countdown, 21)

        // releases
        val thread = HandlerThread("t").apply { start() }
        // Kind 2 ends the thread, so join returns and the thread is expected to be dead.
        run(thread, 2); thread.join(2000)
        val texture = SurfaceTexture(0); val surface = Surface(texture)
        val holder = L3.k_2().apply { g = texture; h = surface; @Suppress("UNCHECKED_CAST") (a as MutableList<o3.x_2>) += o3.x_2 { d += "out $it" } }
        run(holder, 22)
        val completer = E.d_2 { d += "completed $it" }
        // The releasing kinds run twice, yet each logs one call, so the second run finds nothing
        // left to release.
        run(completer, 13); run(completer, 13)
        val camera = F.Z_2 { d += "released $it" }.apply { w = "req"; v = "cam" }
        run(camera, 15); run(camera, 15)
        assertEquals(listOf(false, null, null, null, null, null), listOf(thread.isAlive, holder.g, holder.h, completer.g, camera.v, camera.w))
        assertFalse(surface.isValid)

        // The folder holds the three named files plus "other". Kind 19 reads the named ones, and
        // the folder ends empty.
        val crash = dir("network_information" to """{"connectivity":"wifi"}""", "user_information" to """{"id":"u1"}""", "crash_log" to """{"signal":11,"message":"segv"}""", "other" to "x")
        val view = JsonObject().apply { addProperty("view", "v") }
        val ndk = J8.c_2(crash, log, { view })
        run(ndk, 19)
        assertEquals(listOf(P7.f_2("wifi"), P7.i_2("u1"), J8.f_2(11, message = "segv"), view, 0), listOf(ndk.l, ndk.k, ndk.m, ndk.j, crash.list()!!.size))

        // single steps
        val jni = FlutterJNI(); val flags = G.n()
        // Each target's callback is expected to add its one entry in list order. Kinds 6 and 17
        // instead set jni.fontManagerPrefetched and flags.g.h.
        listOf<Pair<Any, Int>>(
            Bg.c_2 { d += "n" } to 5, Bh.c_2(Bh.e_2(jni)) to 6, C3.d_2 { d += "w" } to 7,
            Ca.e_2 { d += "t $it" } to 8, F.q0_2 { d += "q" } to 16, F.l0_2(ye.b_2(flags)) to 17, Runnable { d += "run" } to 18,
            K0.j_2 { d += "step" } to 20, P.q_2 { d += "close" } to 25, P.h_2 { d += "stop ${it.j}" } to 26, F.y0_2 { d += "a" } to 27,
            androidx.camera.core.impl.b0_2 { d += "b" } to 28, b6.c_2(d = LinkedHashMap<String, P.p_2>().apply { put("x") { d += "c" } }) to 99,
        ).forEach { (p, id) -> run(p, id) }
        assertEquals(listOf("w1", "w2", "zero", "out null", "completed null", "released cam", "n", "w", "t true", "q", "run", "step", "close", "stop true", "a", "b", "c"), d)
        assertEquals(listOf(true, true), listOf(jni.fontManagerPrefetched, flags.g.h))
        // Built from an array argument with E4.d_2, this run throws NullPointerException.
        assertThrows(NullPointerException::class.java) { TaskRunner(E4.d_2(), arrayOf("t")).run() }
        // onDraw posts its work to the main looper, so that work runs only once the looper is
        // idled.
        Ag.b_2 { d += "posted" }.onDraw(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals("posted", d.last())
    }

    @Test
    fun eventFlushCountsFailedRunsAndAlwaysClearsO() {
        val queue = Dg.u_2(cfg, Dg.Api(cfg), executor = Executor { it.run() })
        queue.f += ev("a")
        // 300 and 399 count as failed runs and leave the event queued; 200 sends it and resets j.
        reply(300, 399, 200)
        val seen = (1..3).map { queue.o.set(true); run(queue, 11); listOf(queue.j, queue.o.get(), queue.f.size) }
        assertEquals(listOf(listOf(1, false, 1), listOf(2, false, 1), listOf(0, false, 0)), seen)
        // The first failure is logged with the "Flushing failed: " prefix.
        assertTrue(logs.first().startsWith("Flushing failed: "))
        // A 400 empties the queue, but j still counts it as a failure.
        queue.f += ev("b"); reply(400); run(queue, 11)
        assertEquals(listOf(1, 0), listOf(queue.j, queue.f.size))
        // With no network, the run sends nothing, keeps the event, clears o and logs the message.
        cfg.C = xg.b_2.NetworkStatus { false }
        queue.f += ev("c"); queue.o.set(true); run(queue, 11)
        assertEquals(listOf(false, 1, 4, "Network isn't connected."), listOf(queue.o.get(), queue.f.size, server.requestCount, logs.last()))
    }

    @Test
    fun legacyBatchIsKeptBelow400AndOnNetworkErrors() {
        val file = File(dir().also { cfg.y = it.path }, "k.tmp")
        Dg.L_2(file, true).use { q -> listOf("a", "b").forEach { q.add(js(it).toByteArray()) } }
        // down points at a port where no server listens, so its upload fails without a reply.
        val down = xg.b_2("k", "http://127.0.0.1:1").apply { y = cfg.y; t = cfg.t }
        reply(300, 400)
        val left = listOf(cfg, down, cfg).map { c -> run(Dg.D_2(c, Dg.Api(c)), 12); Dg.L_2(file, true).use { it.f } }
        // The batch is kept after 300 and after the connection failure, and dropped after 400. All
        // three failures are logged.
        assertEquals(listOf(2, 2, 0), left)
        assertEquals(3, logs.count { it.startsWith("Flushing legacy events failed: ") })
    }

    @Test
    fun failuresKeepTheirRules() {
        val crash = dir("network_information" to "")
        // An empty network file clears the old value of l.
        val ndk = J8.c_2(crash, log, { JsonObject() }).apply { l = P7.f_2("old") }
        run(ndk, 19); assertNull(ndk.l)
        File(crash, "user_information").writeText("{}")
        // A SecurityException from the supplier is logged as an ERROR with the J8.b_2 message, and
        // the files are still deleted.
        run(J8.c_2(crash, log, { throw SecurityException() }), 19)
        assertEquals(listOf("ERROR [MAINTAINER, TELEMETRY] ${J8.b_2.c()}", 0), listOf(logs.last(), crash.list()!!.size))
        val failing = object : AndroidComposeView(ctx) { override fun measureAndLayout(sendPointerUpdate: Boolean) = throw IllegalStateException() }
        val a11y = A1.Q_2(failing).apply { J = true }
        // When measureAndLayout throws, the exception escapes and J stays true.
        assertThrows(IllegalStateException::class.java) { run(a11y, 1) }; assertTrue(a11y.J)
        val countdown = K3.f_2(1) {}.also { run(it, 21) }
        // A second run on a countdown of 1 throws with the count, -1, as its message.
        assertEquals("-1", assertThrows(IllegalStateException::class.java) { run(countdown, 21) }.message)
        val work = Ng.d_2().apply { f.addAll(listOf(Og.d_2 {}, Og.d_2 { throw IllegalStateException() }, Og.d_2 {})) }
        assertThrows(IllegalStateException::class.java) { run(work, 24) }
        // The second item throws: the first is removed, and the failing item and the one after it
        // stay.
        assertEquals(2, work.f.size)
        // With l set, a run leaves the list as it is.
        work.l = IllegalStateException(); run(work, 24)
        assertEquals(2, work.f.size)
    }
}
