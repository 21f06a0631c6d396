/*
 * Robolectric tests for MultiTypeAdapter, which pairs a target with an integer kind (the on helper
 * defaults to 0) or builds its own target through the single-int constructor. everyKindOnItsTarget
 * runs one short check per target type in sequence. The other tests cover pointer history across
 * events, waiting coroutine requests, cached clock rules, and inputs that fail. The clock checks
 * share the kronos preferences: cache() writes a sync record into them, clock() builds an SNTP
 * service over them, and the preferences are cleared when each test instance is created, so
 * records never carry over.
 */
package app.adapters

import android.net.NetworkCapabilities.*
import android.os.SystemClock
import android.text.*
import android.text.style.ForegroundColorSpan
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import com.huawei.location.router.entity.StatusInfo
import io.flutter.plugins.camerax.e0_2
import io.sentry.SentryOptions
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CancellationException as Cancel

private fun on(target: Any?, kind: Int = 0) = MultiTypeAdapter(target, kind)

@RunWith(RobolectricTestRunner::class)
class MultiTypeAdapterTest {
    private val app = RuntimeEnvironment.getApplication()
    // Cleared once per instance; JUnit creates one instance per test, so each test starts with no
    // cached sync.
    private val kronos = app.getSharedPreferences("kronos", 0).apply { edit().clear().commit() }
    // Lower bound for assertDeviceTime: a device time read after this point must fall between it
    // and the moment of the check.
    private val now = System.currentTimeMillis()
    private val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

    // Returns a plain Call, so the adapter can be passed straight to enqueue as its callback.
    interface Api { @retrofit2.http.GET("/") fun get(): retrofit2.Call<Any?> }

    @Test
    fun everyKindOnItsTarget() {
        // text layout: metrics; colour of the longest span, opaque
        val text = SpannableString("ab\ncdefghij").apply { setSpan(ForegroundColorSpan(0xff0000), 0, 3, 0); setSpan(ForegroundColorSpan(0xff00), 3, 10, 0) }
        // A width of 99 with one newline gives two lines.
        with(on(StaticLayout.Builder.obtain(text, 0, 11, TextPaint(), 99).build())) { assertEquals(listOf(2, 3, 0xff00ff00.toInt()), listOf(q(), l(1), t())) }
        // synced clock, resyncing; event mapper
        with(clock()) { assertEquals(listOf(cache(0) + 20, SystemClock.elapsedRealtime()), listOf(p(), b.get())) }
        val mapped = e9.s_2(e9.s_2.Context(e9.s_2.Device()))
        // All eight override strings are expected to be copied into mapped, where they read back
        // in order as "abcdefgh", and the same object is expected back.
        assertSame(mapped, on(f9.j_2(f9.j_2.Overrides("a", "b", "c", "d", "e", "f", "g", "h"))).h(mapped))
        assertEquals("abcdefgh", with(mapped.i.c) { listOf(L, M, V, W, Y, b0, e0, l0) }.joinToString(""))
        // image loader: kind 26 resource loader over Uri->fd loader, else Uri loader
        val fd = object : t7.r_2 {}
        // The factory throws through !! for anything but Uri to AssetFileDescriptor, so the test
        // fails if kind 26 asks for any other pair.
        val loader = on(app.resources, 26).W { m, d -> fd.takeIf { m == android.net.Uri::class.java && d == android.content.res.AssetFileDescriptor::class.java }!! }
        assertEquals(listOf(app.resources, fd), (loader as t7.b_2).run { listOf(a, b) })
        // With kind 3, the built loader is expected to hold the adapter itself.
        on(app.contentResolver, 3).let { assertSame(it, (it.W { _, _ -> fd } as t7.C_2).a) }
        // sender (none without cache dir), camera options, location call
        val options = SentryOptions().apply { cacheDirPath = "" }
        // Reads the directory of the result, or null when there is no result.
        val send = { on(io.sentry.android.core.l_2(options)).s(io.sentry.NoOpScopes.getInstance(), options)?.d }
        assertNull(send())
        options.cacheDirPath = app.cacheDir.path
        assertEquals(app.cacheDir, send())
        val manager = e0_2()
        // Camera id 7 gets one option: key 0 set to true.
        on(manager).applyCaptureOptions(7L, mapOf(0L to true))
        // Key 0 is expected to map to the AE lock request key.
        assertEquals(mapOf(x.a_2.f(android.hardware.camera2.CaptureRequest.CONTROL_AE_LOCK) to true), (manager.f(7L) as E.g_2).a.a)
        val call = com.huawei.location.RequestUpdatesExTaskCall()
        on(call).a()
        // The call is expected to finish with an empty JSON object and a success status of 0, 0.
        assertEquals("{}" to StatusInfo(0, 0, "success"), call.result!!.run { json to statusInfo })
        // insets: kept if fitting; no relayout if equal; drawn with top inset
        val bar = com.google.android.material.appbar.AppBarLayout(app).apply { fitsSystemWindows = true; u = android.graphics.drawable.ColorDrawable() }
        // Only the top inset is set, 24 px.
        val insets = A2.F0_2(android.view.WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(0, 24, 0, 0)).build())
        // With fitsSystemWindows on, the insets come back unchanged.
        assertSame(insets, on(bar).o(bar, insets))
        // The bar is laid out first so that a relayout request would show; the copy is equal to
        // the insets but not the same object.
        bar.layout(0, 0, 9, 9); on(bar).o(bar, insets.copy())
        // The stored insets stay the original object, no layout is requested, and the bar draws.
        assertEquals(listOf(insets, false, false), listOf(bar.g, bar.willNotDraw(), bar.isLayoutRequested))
        // With fitting off, the stored insets are cleared and drawing is switched off.
        bar.fitsSystemWindows = false; on(bar).o(bar, insets)
        assertEquals(listOf(null, true), listOf(bar.g, bar.willNotDraw()))
        // call callback: failure or response completes the future
        val api = retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:1/").addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(Api::class.java)
        val (ok, failed) = List(2) { CompletableFuture<retrofit2.Response<Any?>>() }
        // The adapter over failed serves as the Retrofit callback.
        api.get().enqueue(on(failed))
        on(ok).onResponse(api.get(), retrofit2.Response.success(1))
        assertEquals(1, ok.get().body())
        // CompletableFuture.get wraps the failure in an ExecutionException, so the IOException is
        // checked as its cause.
        assertTrue(runCatching { failed.get() }.exceptionOrNull()!!.cause is java.io.IOException)
        // picker: paths as a set; nulls keep stored values
        on(activity).savePickerResult("denied", "no access", arrayListOf("/a", "/a", "/b"))
        // All-null arguments are expected to leave the stored values untouched.
        on(activity).savePickerResult(null, null, null)
        assertEquals(listOf(setOf("/a", "/b"), "denied", "no access"), listOf("image_path", "error_code", "error_message")
            .map { activity.getSharedPreferences("flutter_image_picker_shared_preference", 0).all["flutter_image_picker_$it"] })
        // allowed hosts (exact, dot suffix, *), transports
        val hosts = MultiTypeAdapter(0)
        // The target is a mutable map whose keys are allowed host patterns.
        val keys = (hosts.target as MutableMap<String, Any?>).apply { put("b.c", 1) }
        // "b.c" allows itself and a.b.c, but not xb.c, which only shares the text; "a.b.c" has no
        // scheme and is rejected.
        assertEquals(listOf(true, true, false, false), listOf("https://a.b.c/x", "http://b.c", "https://xb.c", "a.b.c").map(hosts::isHostAllowed))
        // Adding "*" to the same map allows any host.
        keys["*"] = 1
        assertTrue(hosts.isHostAllowed("https://any.org"))
        // Wifi is listed before vpn whatever order they were added in; internet with no named
        // transport gives "other", and no internet capability gives "none" even with wifi.
        assertEquals(listOf("wifi, vpn", "ethernet, mobile, bluetooth", "other", "none"),
            listOf(caps(TRANSPORT_VPN, TRANSPORT_WIFI), caps(TRANSPORT_BLUETOOTH, TRANSPORT_CELLULAR, TRANSPORT_ETHERNET), caps(), caps(TRANSPORT_WIFI, net = false))
                .map { MultiTypeAdapter.describeNetworkTransports(it).joinToString() })
    }

    @Test
    fun pointerStatesCarryOverWhileDown() {
        val view = androidx.compose.ui.platform.AndroidComposeView(activity)
        // Padding of 10, 20 moves the view, so screen and local positions differ.
        activity.setContentView(android.widget.FrameLayout(activity).apply { setPadding(10, 20, 0, 0); addView(view) })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val at = IntArray(2).also(view::getLocationOnScreen)
        // Kind 25 builds its own target, which keeps pointer state between calls.
        val pointers = MultiTypeAdapter(25)
        // down, up (state dropped), down: previous time, x, down
        val previous = listOf(100L to true, 150L to false, 170L to true).map { (time, down) ->
            val x = time.toFloat()
            // The screen position is the local one plus the view's screen offset; local x equals
            // the event time.
            val data = t1.s_2(7, time, packFloats(x + at[0], 5f + at[1]), packFloats(x, 5f), down, 1f, 1, emptyList(), 0L, 0L)
            (pointers.convertPointerInputs(xe.f_2(arrayListOf(data)), view).a.b(7) as t1.q_2).run { listOf(previousUptimeMillis, unpackFloat1(g), previousPressed) }
        }
        // The up event still sees the first down as its previous state; after it that state is
        // dropped, so the third event's previous values are its own and unpressed.
        assertEquals(listOf(listOf(100L, 100f, false), listOf(100L, 100f, true), listOf(170L, 170f, false)), previous)
    }

    @Test
    fun waitingRequestsAreResumedOrCancelled() = runBlocking<Unit> {
        val requests = MultiTypeAdapter(22)
        val vector = requests.target as Q0.e_2
        // UNDISPATCHED runs the coroutine up to its suspension at once, so the request is in the
        // vector before launch returns.
        fun waitFor(leave: Boolean = false) = launch(start = CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine { c ->
                val r = q0.B_2(c).also { vector.a[vector.c++] = it }
                // On cancellation the entry is removed by shifting the later entries left, and the
                // count is decreased, so the array stays compact.
                if (!leave) c.invokeOnCancellation { vector.a.indexOf(r).let { vector.a.copyInto(vector.a, it, it + 1) }; vector.c-- }
            }
        }
        val resumed = List(2) { waitFor() }
        // The first two requests are expected to be resumed normally, not cancelled.
        requests.cancelAllRequests()
        resumed.joinAll()
        val cancelled = List(3) { waitFor() }
        // The next three are cancelled, and their handlers bring the count back to 0.
        requests.cancelPendingRequests(Cancel("gone"))
        cancelled.joinAll()
        assertEquals(listOf(false, false, true, true, true, 0), (resumed + cancelled).map { it.isCancelled } + vector.c)
        // This request has no removal handler, so its entry stays after cancellation.
        waitFor(leave = true)
        // With such an entry left behind, cancelling is expected to fail with
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { requests.cancelPendingRequests(Cancel()) }
    }

    @Test
    fun timeSyncCacheRules() {
        // A minimum wait of Long.MAX_VALUE keeps any sync from starting.
        val idle = clock(minWait = Long.MAX_VALUE)
        assertDeviceTime(idle.p())
        assertEquals(0L, idle.b.get())
        // a cache from another boot is dropped only while idle
        assertEquals(cache(60_000) + 60_020, clock(Je.c_2.SYNCING).p())
        assertDeviceTime(idle.p())
        // Reading it while idle also removed the record from the preferences.
        assertTrue(kronos.all.isEmpty())
        // no resync before the cache (500 ms old) expires
        val base = cache(0)
        // An expiry of 501 ms outlasts the 500 ms age, so the cache serves t + 20 and no resync is
        // recorded.
        with(clock(expiry = 501)) { assertEquals(listOf(base + 20, 0L), listOf(p(), b.get())) }
    }

    @Test
    fun rulesAndErrors() {
        val manager = e0_2()
        // Integer keys 0 and 1 for camera 2 are expected to throw.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { on(manager).applyCaptureOptions(2L, mapOf(0 to true, 1 to true)) }
        // The failure leaves nothing stored for that camera.
        assertNull(manager.f(2L))
        val entries = on(A3.q_2(w0.c_2(), "text"))
        // -1 and 2 give false and 0 gives true; 1 throws a ClassCastException instead.
        assertEquals(listOf(false, true, false), listOf(-1, 0, 2).map(entries::isEntryAt))
        assertThrows(ClassCastException::class.java) { entries.isEntryAt(1) }
    }

    private fun assertDeviceTime(time: Long) = assertTrue(time in now..System.currentTimeMillis())

    // Adds the internet capability unless net is false, then each given transport.
    private fun caps(vararg transports: Int, net: Boolean = true) = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).apply { if (net) addCapability(NET_CAPABILITY_INTERNET); transports.forEach(::addTransportType) } }

    /** Caches a sync made 500 ms ago with offset 20; shift moves the device time as if the clock changed. */
    private fun cache(shift: Long) = System.currentTimeMillis().also {
        // The returned value is the unshifted current time t, so a synced read gives t + shift +
        // 20.
        kronos.edit().putLong("com.lyft.kronos.cached_current_time", it - 500 + shift).putLong("com.lyft.kronos.cached_offset", 20)
            .putLong("com.lyft.kronos.cached_elapsed_time", SystemClock.elapsedRealtime() - 500).commit()
    }

    // The state is set right after construction, before any read.
    private fun clock(state: Je.c_2 = Je.c_2.IDLE, minWait: Long = 0, expiry: Long = 0) =
        Je.SntpService(Je.ResponseCache(A.e_2(kronos), object : io.sentry.hints.i_2 {}), minWait, expiry).apply { a.set(state) }

    // Wraps the service in Ie.a_2 and reads p() through a kind-0 adapter.
    private fun Je.SntpService.p() = on(Ie.a_2(this)).p()
}
