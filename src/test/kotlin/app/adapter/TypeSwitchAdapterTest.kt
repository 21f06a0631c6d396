/*
 * Robolectric tests that wrap assorted targets in TypeSwitchAdapter, built from a target plus an
 * integer kind, and check how calls on the adapter reach or change that target.
 * everyKindOnItsTarget walks the targets in sequence, appending replies and side effects to the
 * shared log list and checking the whole list once near the end, so the order of the calls before
 * that check matters. manifestRetriesStalenessAndClock drives a DASH source through its load
 * callbacks, using loaded() to hand over ready-made manifests. locationFallback covers a native
 * location provider that fails. JUnit builds a new instance per test, so log starts empty in each.
 */
package app.adapter

import android.content.Intent
import android.net.Uri
import android.os.*
import android.os.BatteryManager.*
import androidx.compose.animation.core.*
import dash.*
import descriptors.*
import deserialization.*
import io.flutter.plugin.common.*
import io.flutter.plugins.camerax.*
import io.sentry.*
import java.io.*
import locationtask.*
import manifest.*
import model.WorkSpec
import names.*
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import upstream.*
import videocapture.Quality

@RunWith(RobolectricTestRunner::class)
class TypeSwitchAdapterTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val log = mutableListOf<Any?>()
    /**
     * Kind 0 is the default here; checks that need another kind or a different constructor build
     * TypeSwitchAdapter directly.
     */
    private fun ts(target: Any?) = TypeSwitchAdapter(target, 0)
    /**
     * Runs everything queued on the main looper, so callbacks posted there have finished before
     * the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Periods are created one per start value, in the order given.
     */
    private fun dash(dynamic: Boolean, publishMs: Long, vararg starts: Long, timing: UtcTimingElement? = null, location: Uri? = null) =
        DashManifest(dynamic, publishMs, starts.map(::Period), location, timing)
    /**
     * The data source returns an empty stream and records the URI, and the parser ignores the
     * stream and returns m, so after load() the loadable carries m as if it had been fetched from
     * manifestUri.
     */
    private fun DashMediaSource.loaded(m: DashManifest) = ParsingLoadable(object : DataSource() {
        override fun open(uri: Uri) = InputStream.nullInputStream().also { lastOpenedUri = uri } }, manifestUri, 4) { _, _ -> m }.apply { load() }
    /**
     * The single endpoint returns a CompletableFuture, so Retrofit has to ask the registered call
     * adapter factory to produce it.
     */
    interface Api { @retrofit2.http.GET("/b") fun body(): java.util.concurrent.CompletableFuture<okhttp3.ResponseBody> }

    @Test fun everyKindOnItsTarget() {
        // The loader runs each task inline on the test thread, so loads happen synchronously
        // instead of on a worker.
        val src = DashMediaSource(Uri.parse("${server.url("/m")}"), loader = Loader { it.run() })
        // The http-iso timing element points at /t on the mock server, so after the manifest the
        // source makes a second request for the time.
        val m = dash(true, 1, 0, timing = UtcTimingElement("urn:mpeg:dash:utc:http-iso:2014", "${server.url("/t")}"))
        src.manifestParser = ParsingLoadable.Parser { _, _ -> m }; src.manifestCallback = ts(src)
        // Responses are served in order: the empty one answers the manifest request, whose body
        // the parser ignores, and the second supplies the time string.
        server.enqueue(MockResponse()); server.enqueue(MockResponse().setBody("2024-01-01T00:00:00Z"))
        src.startLoadingManifest(); idle()
        // The expected offset is the time string in epoch milliseconds minus the current elapsed
        // realtime.
        assertEquals(listOf(m, 1704067200000 - SystemClock.elapsedRealtime()), listOf(src.processedManifest, src.elapsedRealtimeOffsetMs))
        server.enqueue(MockResponse().setBody("hi"))
        log += retrofit2.Retrofit.Builder().baseUrl(server.url("/")).addCallAdapterFactory(object : retrofit2.CallAdapter.Factory() {
            // Every return type gets the same adapter, whose target is the ResponseBody class; the
            // logged "hi" shows the call was turned into a future that completes with the body.
            override fun get(t: java.lang.reflect.Type, a: Array<Annotation>, r: retrofit2.Retrofit) = ts(okhttp3.ResponseBody::class.java)
        }).build().create(Api::class.java).body().get().string()
        // The reply to "check" is expected in log as [["none"]], as the final list check shows.
        val dart = io.flutter.embedding.engine.FlutterEngine.DartMessenger(); MethodChannel(dart, "c").setMethodCallHandler(ts(bridge.DelegatingCallback(ctx.getSystemService(android.net.ConnectivityManager::class.java), 0)))
        dart.dispatch("c", MethodCall("check", null)) { log += it }
        // Starting from ["ok"], a success with null is expected to reach the reply as [null,
        // "ok"].
        ts(v_2(mutableListOf("ok"), v_2.Reply { log += it })).onSuccess(null)
        // On failure, index 1 of the list given to the reply is expected to be the exception's
        // simple class name, logged as "IOException".
        ts(v_2(mutableListOf(), v_2.Reply { log += (it as List<*>)[1] })).onFailure(IOException())
        // Only the enabled config writes to the log; the later ShadowLog check expects exactly one
        // "on" entry under the PostHog tag.
        ts(analytics.LoggerConfig(true)).log("on"); ts(analytics.LoggerConfig(false)).log("off")
        // The proxy logs each Window.Callback call as its name plus first argument and answers
        // false for boolean methods, so the later log check shows which panel calls the adapter
        // made and with which feature id.
        val window = android.app.Dialog(ctx).window!!.apply { callback = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(android.view.Window.Callback::class.java)) { _, m, a ->
            log += "${m.name} ${a[0]}"; if (m.returnType == Boolean::class.javaPrimitiveType) false else null } as android.view.Window.Callback }
        val mb = com.android.internal.view.menu.MenuBuilder(ctx)
        // onOpenSubMenu is expected to return true even though the proxied onMenuOpened answers
        // false, and both menu calls still appear in log.
        assertTrue(ts(appcompat.CompatDelegate(window)).apply { onCloseMenu(mb, true) }.onOpenSubMenu(mb))
        assertEquals(listOf("hi", listOf(listOf("none")), listOf(null, "ok"), "IOException", "onPanelClosed 108", "onMenuOpened 108"), log)
        assertEquals("on", ShadowLog.getLogsForTag("PostHog").single().msg)
        // Both sides animate from 0 to 100 with zero start velocity for 90 ms, using damping 0.5
        // and stiffness 200; only v1 is compared, because the second dimension stays at 1.
        assertEquals(FloatSpringSpec(0.5f, 200f).getValueFromNanos(90_000_000, 0f, 100f, 0f), (TypeSwitchAdapter(0.5f, 200f, null)
            .getValueFromNanos(90_000_000, AnimationVector(0f, 1f), AnimationVector(100f, 1f), AnimationVector(0f, 0f)) as AnimationVector2D).v1, 1e-3f)
        // Only the density is set; the expected coefficient is checked to within 0.1.
        assertEquals(103780.4f, (TypeSwitchAdapter(androidx.compose.ui.unit.Density(2f)).delegate as fling.FlingParams).physicalCoefficient, 0.1f)
        // The sticky broadcast reports charging at level 9 of 100 before the trackers are created,
        // so they read that state when they start.
        ctx.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_STATUS, BATTERY_STATUS_CHARGING).putExtra(EXTRA_LEVEL, 9).putExtra(EXTRA_SCALE, 100))
        // Under this battery state, the spec with the third flag set is expected to be constrained
        // and the plain one not.
        assertEquals(listOf(true, false), listOf(WorkSpec("w", true), WorkSpec("w", true, true)).map(TypeSwitchAdapter(trackers.Trackers(ctx))::isUnconstrained))
        val scan = wifiandcell.WifiCellScanner().apply { cellScanning = true }; val cell = CellInfoLteBuilder.newBuilder().build()
        // The list mixes a real cell with a string; the cache is expected to keep only the cell
        // and the scanner to stop scanning.
        ts(scan).onCellInfoResult(mutableListOf(cell, "x"))
        assertEquals(listOf(listOf(cell), false), listOf(cellcache.CellInfoCache.getInstance().cells, scan.cellScanning))
        val uris = object : modelloader.ModelLoader {}; val cr = ts(ctx.contentResolver)
        // With kind 18 over resources, build wraps the loader that the factory returns, which the
        // test finds again as uriLoader.
        assertSame(uris, (TypeSwitchAdapter(ctx.resources, 18).build { _, _ -> uris } as modelloader.ResourceLoader).uriLoader)
        // The same kind over a content resolver returns a UriLoader when given a factory and a
        // fetcher when given a Uri.
        assertTrue(cr.build { _, _ -> uris } is modelloader.UriLoader && cr.build(Uri.EMPTY) is com.bumptech.glide.load.data.a_2)
        // The buffer's position is 1 after get(), and the returned buffer is expected at position
        // 0.
        assertEquals(0, (ts(java.nio.ByteBuffer.wrap(byteArrayOf(1)).apply { get() }).e() as java.nio.Buffer).position())
        val options = SentryOptions().apply { cacheDirPath = ctx.cacheDir.path }
        // Only the options with a cache directory produce a non-null result; default options have
        // no cache directory.
        assertEquals(listOf(true, false), listOf(options, SentryOptions()).map { ts(io.sentry.android.core.l_2(it)).s(NoOpScopes.getInstance(), options) != null })
        // For "p" the provider returns two fragments, the first yielding no class data and the
        // second yielding data; any other name gets no fragments.
        val data = classdata.ClassData(); val finder = ts(PackageFragmentProvider { if (it == FqName("p")) listOf(DeserializedPackageFragment { null }, DeserializedPackageFragment { data }) else listOf() })
        // The lookup is expected to pass over the fragment without data and return the second
        // one's, and to give null when the package has no fragments.
        assertEquals(listOf(data, null), listOf("p", "q").map { finder.findClassData(ClassId(FqName(it), "C")) })
        // The single-argument constructor with 26 builds its own target, which is reused by the
        // format check at the end of this test.
        val hints = TypeSwitchAdapter(26); hints.hintFlowFor(paginghints.LoadType.APPEND).tryEmit("h")
        // Dropping the first entry leaves two load types; only the last one holds "h", so APPEND
        // comes last and each type keeps its own flow.
        assertEquals(listOf(listOf(), listOf("h")), paginghints.LoadType.entries.drop(1).map { hints.hintFlowFor(it).replayCache })
        // Camera 1 is registered with an HD size of 1280 × 720.
        val cams = e0_2().apply { a(1, androidx.camera.core.impl.I_2(mapOf(Quality.HD to android.util.Size(1280, 720)))) }
        // Camera 2 gets a selector listing FHD then HD, and the check expects that order to be
        // kept.
        ts(cams).applyQualitySelector(2, null, mutableListOf(a0_2(Z_2.FHD), a0_2(Z_2.HD)))
        // The HD query on camera 1 is expected to return the registered 1280 × 720 size.
        val hd = ts(cams).queryResolution(1, Z_2.HD)!!
        assertEquals(listOf(listOf(Quality.FHD, Quality.HD), 1280L, 720L), listOf((cams.f(2) as videocapture.QualitySelector).qualities, hd.a, hd.b))
        val plugins = androidx.recyclerview.widget.b_2(List::class.java)
        ts(plugins).loadProviders()
        assertEquals(listOf(102, null), plugins.d.keys.toList() + plugins.c.values)
        // The same adapter's format check is expected to return 4 for HEIC, 1 for GIF and 0 for
        // MP4 video.
        assertEquals(listOf(4, 1, 0), listOf("image/heic", "image/gif", "video/mp4").map { hints.getImageFormatSupport(media.Format(it)) })
    }

    @Test fun manifestRetriesStalenessAndClock() {
        // No server is used here: every load is driven by calling the callback directly with
        // loaded().
        val src = DashMediaSource(Uri.EMPTY); val cb = ts(src)
        // The listener records the canceled flag of each reported error, giving one entry per err
        // call.
        src.manifestEventDispatcher.listeners += EventDispatcher.Listener { _, _, _, _, canceled -> log += canceled }
        fun err(e: IOException, n: Int = 1) = cb.onLoadError(src.loaded(dash(false, 0, 0)), 0, 0, e, n)!!
        // Error counts 1, 3 and 9 give 0, 2000 and 5000 ms, which fits (count − 1) × 1000 capped
        // at 5000.
        assertEquals(listOf(0L, 2000L, 5000L), listOf(1, 3, 9).map { err(IOException(), it).retryDelayMs })
        // The DataSourceException sits two causes deep and still makes the error fatal, so the
        // cause chain is searched rather than just the top exception.
        assertSame(Loader.DONT_RETRY_FATAL, err(IOException(IOException(datasource.DataSourceException(2008)))))
        // Only the fatal error is reported as canceled.
        assertEquals("[false, false, false, true]", "$log")
        // stale or out of sync: reloads, then fails
        src.manifest = dash(true, 1000, 0, 10_000, 20_000); src.expiredManifestPublishTimeUs = 5_000_000
        // A publish time of 5000 is stale; 9000 is newer, but its first period starts at 0 instead
        // of 20 s.
        val delays = listOf(5000L, 9000, 5000, 5000).map {
            cb.onLoadCompleted(src.loaded(dash(true, it, if (it > 5000) 0 else 20_000)), 0, 0)
            // The delay is the time of the next scheduled main-looper task minus now; removing the
            // callbacks cancels that reload, so the next round measures only its own.
            shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis().also { src.handler.removeCallbacksAndMessages(null) } - SystemClock.uptimeMillis()
        }
        // Successive bad loads wait 0, 1000 and 2000 ms before reloading; the fourth is not
        // retried.
        assertEquals(listOf(0L, 1000L, 2000L), delays.take(3))
        // After the fourth bad load the fatal error is set, and the old manifest published at 1000
        // is kept.
        assertTrue(src.manifestFatalError is staleness.StaleManifestException && src.manifest!!.publishTimeMs == 1000L)
        val next = Uri.parse("next")
        // This manifest is published at 6000 with its first period at 20 s and a new location, and
        // it was loaded at elapsed 9000 in 400 ms.
        cb.onLoadCompleted(src.loaded(dash(true, 6000, 20_000, location = next)), 9000, 400)
        // Attempts reset to 0; the periods at 0 and 10 s are gone, so firstPeriodId moves to 2;
        // the load started at 9000 − 400 = 8600 and ended at 9000; and the location replaces
        // manifestUri.
        assertEquals(listOf(0, 2, 8600L, 9000L, next), with(src) { listOf(staleManifestReloadAttempt, firstPeriodId, manifestLoadStartTimestampMs, manifestLoadEndTimestampMs, manifestUri) })
        // clock: direct value, else the error path
        fun clock(scheme: String, value: String) = DashMediaSource(Uri.EMPTY).apply { ts(this).onLoadCompleted(loaded(dash(true, 1, 0, timing = UtcTimingElement(scheme, value))), 500, 0) }
        // The direct value is 1 000 500 ms after the epoch; minus the 500 ms elapsed at load end,
        // that gives 1 000 000.
        assertEquals(1_000_000L, clock("urn:mpeg:dash:utc:direct:2014", "1970-01-01T00:16:40.500Z").elapsedRealtimeOffsetMs)
        // An unknown scheme still lets the manifest be processed, and leaves a negative offset.
        with(clock("urn:x", "1")) { assertTrue(processedManifest != null && elapsedRealtimeOffsetMs < 0) }
    }

    @Test fun locationFallback() {
        // The native request always throws NoSuchMethodException.
        val failing = object : nativeprovider.NativeNetworkProvider(ctx) {
            override fun requestLocationByNative(callback: android.location.LocationListener, request: LocationRequest, provider: String, minInterval: Long, minDisplacement: Float) =
                throw NoSuchMethodException() }
        val task = LocationRequestTask(RequestLocationUpdatesRequest(LocationRequest(100, 1, 0f))) { log += it.provider }
        // After the native failure the request is still served: a network fix from the shadow
        // LocationManager reaches the task's callback, and the request ends up in the registry.
        ts(failing).requestLocation(task)
        shadowOf(ctx.getSystemService(android.location.LocationManager::class.java)).simulateLocation(android.location.Location("network")); idle()
        assertTrue(log == listOf("network") && task.request in requestregistry.LocationRequestRegistry.getInstance().requests)
    }
}
