package app.adapter

import analytics.LoggerConfig
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.*
import android.net.Uri
import android.os.BatteryManager.*
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.Window
import androidx.compose.animation.core.*
import androidx.compose.ui.unit.Density
import androidx.camera.core.impl.I_2
import androidx.recyclerview.widget.b_2
import appcompat.CompatDelegate
import bridge.DelegatingCallback
import cellcache.CellInfoCache
import classdata.ClassData
import com.android.internal.view.menu.MenuBuilder
import dash.*
import datasource.*
import descriptors.*
import deserialization.DeserializedPackageFragment
import fling.FlingParams
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.*
import io.flutter.plugins.camerax.*
import io.sentry.*
import io.sentry.android.core.l_2
import java.io.*
import java.lang.reflect.*
import java.nio.ByteBuffer
import java.util.concurrent.*
import manifest.*
import media.*
import model.*
import modelloader.*
import names.*
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import paginghints.LoadType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import staleness.StaleManifestException
import trackers.Trackers
import upstream.*
import videocapture.*
import wifiandcell.WifiCellScanner

@RunWith(RobolectricTestRunner::class)
class TypeSwitchAdapterTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val log = mutableListOf<String>()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private inline fun <reified T> recorder() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a ->
        log += "${m.name} ${a?.get(0)} ${a?.getOrNull(1)}"; if (m.returnType == Boolean::class.javaPrimitiveType) false else null } as T
    private val local = object : DataSource() {
        override fun open(uri: Uri): InputStream { lastOpenedUri = uri; return InputStream.nullInputStream() }
    }
    private fun dash(dynamic: Boolean, publishMs: Long, vararg starts: Long, timing: UtcTimingElement? = null, location: Uri? = null) =
        DashManifest(dynamic, publishMs, starts.map(::Period), location, timing)
    private fun DashMediaSource.loaded(m: DashManifest, uri: Uri = manifestUri) = ParsingLoadable(local, uri, 4) { _, _ -> m }.apply { load() }

    interface Api { @GET("/b") fun body(): CompletableFuture<String> }

    @After fun stop() = server.shutdown()

    @Test fun everyKindOnItsTarget() {
        // loading: a dynamic manifest is swapped in and timed against the server's clock, each load through the loader
        val src = DashMediaSource(Uri.parse(server.url("/m").toString()), loader = Loader { it.run() })
        val m = dash(true, 1, 0, timing = UtcTimingElement("urn:mpeg:dash:utc:http-iso:2014", server.url("/t").toString()))
        src.manifestEventDispatcher.listeners += EventDispatcher.Listener { e, _, t, _, _ -> log += "$e$t" }
        src.manifestParser = ParsingLoadable.Parser { _, _ -> m }
        src.manifestCallback = TypeSwitchAdapter(src, 0)
        server.enqueue(MockResponse().setBody("mpd")); server.enqueue(MockResponse().setBody("2024-01-01T00:00:00Z"))
        src.startLoadingManifest(); idle()
        assertSame(m, src.processedManifest)
        assertEquals(1704067200000 - SystemClock.elapsedRealtime(), src.elapsedRealtimeOffsetMs)
        assertEquals(listOf("completed4", "started5", "completed5"), log)
        // calls and channels: a Retrofit future, the "check" method over a channel, an outcome sent as a reply
        val retrofit = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(object : retrofit2.CallAdapter.Factory() {
                override fun get(t: Type, a: Array<Annotation>, r: Retrofit) = TypeSwitchAdapter(getParameterUpperBound(0, t as ParameterizedType), 3)
            }).build()
        server.enqueue(MockResponse().setBody("\"hi\""))
        assertEquals("hi", retrofit.create(Api::class.java).body().get(5, TimeUnit.SECONDS))
        val cm = ctx.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(TRANSPORT_WIFI); shadowOf(it).addCapability(NET_CAPABILITY_INTERNET) })
        val dart = FlutterEngine.DartMessenger()
        MethodChannel(dart, "connectivity").setMethodCallHandler(TypeSwitchAdapter(DelegatingCallback(cm, 0), 0))
        dart.dispatch("connectivity", MethodCall("check", null)) { log += "$it" }
        val replies = mutableListOf<Any?>()
        TypeSwitchAdapter(v_2(mutableListOf("ok"), v_2.Reply { replies += it }), 0).onSuccess(null)
        TypeSwitchAdapter(v_2(mutableListOf(), v_2.Reply { replies.add((it as List<*>).take(2)) }), 0).onFailure(IllegalStateException("x"))
        assertEquals(listOf(listOf(null, "ok"), listOf("java.lang.IllegalStateException: x", "IllegalStateException")), replies)
        // physics: spring spec per component, fling coefficient from the density
        val (a, b, v) = listOf(AnimationVector(0f, 10f), AnimationVector(100f, 10f), AnimationVector(0f, 0f))
        val spring = TypeSwitchAdapter(0.5f, 200f, null)
        val f = FloatSpringSpec(0.5f, 200f)
        assertEquals(f.getValueFromNanos(90_000_000, 0f, 100f, 0f), (spring.getValueFromNanos(90_000_000, a, b, v) as AnimationVector2D).v1, 1e-3f)
        assertEquals(f.getDurationNanos(0f, 100f, 0f), spring.getDurationNanos(a, b, v))
        assertEquals(103780.4f, (TypeSwitchAdapter(Density(2f)).delegate as FlingParams).physicalCoefficient, 0.1f)
        // device state: work constraints from the trackers, a cell scan into the cache
        ctx.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_STATUS, BATTERY_STATUS_CHARGING).putExtra(EXTRA_LEVEL, 9).putExtra(EXTRA_SCALE, 100))
        val work = TypeSwitchAdapter(Trackers(ctx))
        assertTrue(work.isUnconstrained(WorkSpec("w", requiresCharging = true)))
        assertFalse(work.isUnconstrained(WorkSpec("w", requiresCharging = true, requiresBatteryNotLow = true)))
        val scanner = WifiCellScanner().apply { cellScanning = true }
        val cell = CellInfoLteBuilder.newBuilder().build()
        TypeSwitchAdapter(scanner, 0).onCellInfoResult(mutableListOf(cell, "x"))
        assertEquals(listOf(cell), CellInfoCache.getInstance().cells); assertFalse(scanner.cellScanning)
        // loggers and menus
        TypeSwitchAdapter(LoggerConfig(true), 0).log("on"); TypeSwitchAdapter(LoggerConfig(false), 0).log("off")
        assertEquals(listOf("on"), ShadowLog.getLogsForTag("PostHog").map { it.msg })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.window.callback = recorder<Window.Callback>()
        val menu = TypeSwitchAdapter(CompatDelegate(activity.window), 0)
        val mb = MenuBuilder(activity)
        assertTrue(menu.onOpenSubMenu(mb)); menu.onCloseMenu(mb, true)
        assertEquals(listOf("[[wifi]]", "onMenuOpened 108 $mb", "onPanelClosed 108 $mb"), log.drop(3))
        // factories and finders: model loaders, rewinder, crash sender, class data, hint flows, camera qualities, image support
        val uriLoader = object : ModelLoader {}
        val res = TypeSwitchAdapter(ctx.resources, 18).build { m, d -> log += "$m $d"; uriLoader } as ResourceLoader
        assertSame(uriLoader, res.uriLoader); assertEquals("class android.net.Uri class java.io.InputStream", log.last())
        val content = TypeSwitchAdapter(ctx.contentResolver, 1)
        assertSame(content, (content.build { _, _ -> uriLoader } as UriLoader).factory)
        assertSame(ctx.contentResolver, (content.build(Uri.EMPTY) as com.bumptech.glide.load.data.a_2).a)
        assertEquals(0, (TypeSwitchAdapter(ByteBuffer.wrap(byteArrayOf(1, 2)).apply { get() }, 0).e() as ByteBuffer).position())
        val options = SentryOptions().apply { cacheDirPath = File(ctx.cacheDir, "s").path; isDebug = true; setLogger(recorder<ILogger>()) }
        assertNotNull(TypeSwitchAdapter(l_2(options), 0).s(NoOpScopes.getInstance(), options))
        assertNull(TypeSwitchAdapter(l_2(SentryOptions()), 0).s(NoOpScopes.getInstance(), options))
        assertEquals("log ERROR No outbox dir path is defined in options.", log.last())
        val data = ClassData(); val pkg = FqName("p")
        val finder = TypeSwitchAdapter(PackageFragmentProvider { if (it == pkg) listOf(object : PackageFragmentDescriptor {},
            DeserializedPackageFragment { null }, DeserializedPackageFragment { data }) else emptyList() }, 0)
        assertSame(data, finder.findClassData(ClassId(pkg, "C"))); assertNull(finder.findClassData(ClassId(FqName("q"), "C")))
        val hints = TypeSwitchAdapter(26)
        hints.hintFlowFor(LoadType.APPEND).tryEmit("h")
        assertEquals(listOf("h"), hints.hintFlowFor(LoadType.APPEND).replayCache); assertEquals(0, hints.hintFlowFor(LoadType.PREPEND).replayCache.size)
        val manager = e0_2().apply { a(1, I_2(mapOf(Quality.HD to Size(1280, 720), Quality.FHD to Size(1920, 1080)))); a(7, FallbackStrategy()) }
        val camera = TypeSwitchAdapter(manager, 0)
        camera.applyQualitySelector(2, 7, mutableListOf(a0_2(Z_2.FHD), a0_2(Z_2.HD)))
        (manager.f(2) as QualitySelector).let { assertEquals(listOf(Quality.FHD, Quality.HD), it.qualities); assertSame(manager.f(7), it.fallbackStrategy) }
        camera.queryResolution(1, Z_2.LOWEST)!!.let { assertEquals(listOf(1280L, 720L), listOf(it.a, it.b)) }
        assertEquals(listOf(4, 4, 1, 0), listOf("image/heic", "image/avif", "image/gif", "video/mp4").map { hints.getImageFormatSupport(Format(it)) })
    }

    @Test fun manifestRetriesStalenessAndClock() {
        val src = DashMediaSource(Uri.parse("http://127.0.0.1:1/m"))
        val cb = TypeSwitchAdapter(src, 0)
        src.manifestEventDispatcher.listeners += EventDispatcher.Listener { _, _, _, _, canceled -> log += "$canceled" }
        val l = src.loaded(dash(false, 0, 0))
        fun err(e: IOException, n: Int = 1) = cb.onLoadError(l, 0, 0, e, n)!!
        assertEquals(listOf(0L, 2000L, 5000L, 5000L), listOf(1, 3, 6, 9).map { err(IOException(), it).retryDelayMs })
        for (e in listOf(ParserException("p"), FileNotFoundException(), CleartextNotPermittedException("u"), UnexpectedLoaderException(Exception()),
            IOException(IOException(DataSourceException(2008))))) assertSame(Loader.DONT_RETRY_FATAL, err(e))
        assertTrue(err(DataSourceException(2001)).isRetry())
        assertEquals(listOf("false", "false", "false", "false", "true", "true", "true", "true", "true", "false"), log)
        // stale dynamic manifests are reloaded after 0, 1000, 2000 ms, then fail; out-of-sync ones count too
        src.manifest = dash(true, 1000, 0, 10_000, 20_000); src.expiredManifestPublishTimeUs = 5_000_000
        val delays = (1..3).map {
            cb.onLoadCompleted(src.loaded(dash(true, 5000, 20_000)), 0, 0)
            (shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()).also { src.handler.removeCallbacksAndMessages(null) }
        }
        assertEquals(listOf(0L, 1000L, 2000L), delays)
        cb.onLoadCompleted(src.loaded(dash(true, 9000, 0)), 0, 0)
        assertTrue(src.manifestFatalError is StaleManifestException); assertEquals(1000L, src.manifest!!.publishTimeMs)
        // a newer one resets the count, drops the passed periods and moves to its location, only for the current URI
        val next = Uri.parse("http://127.0.0.1:1/next")
        cb.onLoadCompleted(src.loaded(dash(true, 6000, 20_000, location = next)), 9000, 400)
        assertEquals(listOf(0, 2, 8600L, 9000L, next), listOf(src.staleManifestReloadAttempt, src.firstPeriodId, src.manifestLoadStartTimestampMs, src.manifestLoadEndTimestampMs, src.manifestUri))
        cb.onLoadCompleted(src.loaded(dash(false, 0, 20_000), Uri.parse(next.toString())), 0, 0)
        assertSame(next, src.manifestUri)
        // the server clock: direct schemes give the offset; bad values and unknown schemes go to the error path
        fun clock(scheme: String, value: String) = DashMediaSource(next).apply {
            TypeSwitchAdapter(this, 0).onLoadCompleted(loaded(dash(true, 1, 0, timing = UtcTimingElement(scheme, value))), 500, 0) }
        assertEquals(1_000_000L, clock("urn:mpeg:dash:utc:direct:2014", "1970-01-01T00:16:40.500Z").elapsedRealtimeOffsetMs)
        for (c in listOf(clock("urn:mpeg:dash:utc:direct:2012", "x"), clock("urn:x", "1")))
            assertTrue(c.processedManifest != null && c.elapsedRealtimeOffsetMs == -9223372036854775807L)
    }

    @Test fun rulesOfTheOtherKinds() {
        // location: mapped priorities request updates (the legacy call when the native one fails); every request is registered
        val lm = ctx.getSystemService(android.location.LocationManager::class.java)
        val failing = object : nativeprovider.NativeNetworkProvider(ctx) {
            override fun requestLocationByNative(callback: android.location.LocationListener, request: locationtask.LocationRequest, provider: String, minInterval: Long, minDisplacement: Float) =
                throw if (minInterval == 1L) NoSuchMethodException() else SecurityException() }
        val tasks = listOf(100 to 1L, 102 to 2L, 105 to 1L).map { (p, i) ->
            locationtask.LocationRequestTask(locationtask.RequestLocationUpdatesRequest(locationtask.LocationRequest(p, i, 0f))) { log += "$p" } }
        tasks.forEach { TypeSwitchAdapter(failing, 0).requestLocation(it) }
        TypeSwitchAdapter(nativeprovider.NativeNetworkProvider(ctx), 0).requestLocation(tasks[1])
        shadowOf(lm).simulateLocation(android.location.Location("network")); idle()
        assertEquals(listOf("100", "102"), log)
        assertTrue(requestregistry.LocationRequestRegistry.getInstance().requests.containsAll(tasks.map { it.request }))
        // plugin providers: paths from the annotated product ids, instances (or null) cached by class name, then the cast fails
        val found = b_2(List::class.java).apply { d[102] = listOf("java.util.ArrayList") }
        val scanned = b_2(List::class.java)
        for (loader in listOf(found, scanned)) assertThrows(ClassCastException::class.java) { TypeSwitchAdapter(loader, 0).loadProviders() }
        assertTrue(found.c["java.util.ArrayList"] is ArrayList<*>)
        assertEquals(listOf(null), scanned.c.values.toList()); assertEquals(setOf(102), scanned.d.keys)
        // work constraints only name the controllers whose condition fails
        ctx.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_STATUS, BATTERY_STATUS_UNKNOWN))
        assertTrue(TypeSwitchAdapter(Trackers(ctx)).isUnconstrained(WorkSpec("w", requiresBatteryNotLow = true)))
        assertFalse(TypeSwitchAdapter(Trackers(ctx)).isUnconstrained(WorkSpec("w", requiresCharging = true)))
        assertEquals("Work w constrained by TrackedConstraintController", ShadowLog.getLogsForTag("WM-WorkConstraintsTrack").last().msg)
        // refusals: no hint flow for refresh, no selector without qualities, an empty cell scan keeps scanning
        assertThrows(IllegalArgumentException::class.java) { TypeSwitchAdapter(26).hintFlowFor(LoadType.REFRESH) }
        assertThrows(IllegalArgumentException::class.java) { TypeSwitchAdapter(e0_2(), 0).applyQualitySelector(1, null, mutableListOf<a0_2>()) }
        val scanner = WifiCellScanner().apply { cellScanning = true }
        TypeSwitchAdapter(scanner, 0).onCellInfoResult(mutableListOf())
        assertTrue(scanner.cellScanning)
    }
}
