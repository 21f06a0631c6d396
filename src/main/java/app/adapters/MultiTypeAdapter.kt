/*
 * Wraps one untyped target object and implements many unrelated callback and accessor interfaces
 * on it, with kind selecting which role an instance serves. Each override casts target to the type
 * its role expects, so calling a method meant for another kind throws ClassCastException. Some
 * roles keep state in target across calls: convertPointerInputs reads and updates a map of earlier
 * pointer states, the request methods drain a vector of waiting continuations, and p reads and may
 * clear a cached time sync in shared preferences. A companion helper maps network capabilities to
 * transport names without touching any instance.
 */
package app.adapters

import A2.F0_2
import A2.z_2
import A3.q_2
import Kc.i_2
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.hardware.camera2.CaptureRequest
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.K1_2
import androidx.appcompat.widget.q0_2
import androidx.camera.core.impl.v0_2
import androidx.compose.ui.platform.AndroidComposeView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse
import com.huawei.location.RequestUpdatesExTaskCall
import com.huawei.location.router.RouterResponse
import com.huawei.location.router.entity.StatusInfo
import io.flutter.plugins.camerax.F_2
import io.flutter.plugins.camerax.e0_2
import io.sentry.F1_2
import io.sentry.V1_2
import io.sentry.android.core.l_2
import io.sentry.g1_2
import io.sentry.h1_2
import io.sentry.i1_2
import io.sentry.y_2
import java.io.File
import java.util.Objects
import java.util.concurrent.CancellationException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.math.abs
import n0.D_2
import n0.t_2
import p7.o
import t1.r_2
import t7.B_2
import t7.s_2
import t7.x_2
import retrofit2.Call
import java.util.concurrent.CompletableFuture
import retrofit2.Callback

/**
 * Multi-type adapter that delegates all interface methods to different SDK objects
 * @param target The target SDK object to delegate methods to
 * @param kind The adapter type indicating which interface is being implemented
 */
class MultiTypeAdapter(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : i_2, y8.a_2, z_2, i1_2, io.sentry.android.replay.util.b_2, Callback<Any?>, q0_2, t_2, o8.a_2, K7.a_2, q8.b_2, s_2, B_2 {

    /**
     * Without an explicit target, getDefaultValue picks one from kind. Any kind not listed gets an
     * empty LinkedHashMap, the shape isHostAllowed reads as its allowed-host keys.
     */
    constructor(kind: Int) : this(getDefaultValue(kind), kind)

    companion object {
        private fun getDefaultValue(type: Int): Any? {
            return when (type) {
                20 -> P7.c_2.MOBILE // Default DeviceType
                22 -> Q0.e_2(arrayOfNulls<q0.B_2>(16)) // Pending request vector
                25 -> k0.q_2() // Previous pointer states
                11 -> null // No target
                else -> LinkedHashMap<String, Any?>(16) // Default empty map
            }
        }

        /**
         * Inspects an [android.net.NetworkCapabilities] instance and returns a list of
         * human-readable transport names.
         *
         * Possible values: "wifi", "ethernet", "vpn", "mobile", "bluetooth", "other", "none".
         * When [nc] is null or lacks the internet capability, a single-element list "none" is returned
         * to represent a disconnected state.
         */
        @JvmStatic
        fun describeNetworkTransports(nc: android.net.NetworkCapabilities?): ArrayList<String> {
            val transports = arrayListOf<String>()
            if (nc == null || !nc.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                transports.add("none")
                return transports
            }
            // Several flags can hold at once and each adds its own name in this fixed order, so a
            // Wi-Fi network carried over a VPN yields [wifi, vpn].
            if (nc.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                nc.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI_AWARE)
            ) {
                transports.add("wifi")
            }
            if (nc.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)) {
                transports.add("ethernet")
            }
            if (nc.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN)) {
                transports.add("vpn")
            }
            if (nc.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)) {
                transports.add("mobile")
            }
            if (nc.hasTransport(android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                transports.add("bluetooth")
            }
            // Reached only when the internet capability is present, so a connected network with
            // none of the transports checked above is reported as [other].
            if (transports.isEmpty() && nc.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                transports.add("other")
            }
            if (transports.isEmpty()) {
                // No transport flags set at all — treat as no network.
                transports.add("none")
            }
            return transports
        }
    }

    /**
     * Used only by the kind 26 branch of W, where target is cast to Resources.
     */
    private fun getResources(): Resources = target as Resources

    /**
     * Always returns an empty string; f, r, j, k, g, x and m below do the same.
     */
    override fun d() : String{
        return ""
    }

    /**
     * The Layout-backed overrides cast target to android.text.Layout on every call and pass the
     * line index straight through, so they throw ClassCastException when the adapter was built for
     * another kind.
     */
    override fun e(arg0: Int) : Int{
        val layout = target as Layout
        val l = layout.getLineBottom(arg0)
        return l
    }

    override fun f() : String{
        return ""
    }

    /**
     * Ignores i and returns target for every index.
     */
    override fun get(i: Int) : D_2{
        return target as D_2
    }

    override fun l(arg0: Int) : Int{
        val layout = target as Layout
        val line = layout.getLineStart(arg0)
        return line
    }

    override fun b(arg0: Int) : Int{
        val layout = target as Layout
        val line = layout.getLineTop(arg0)
        return line
    }

    override fun q() : Int{
        val layout = target as Layout
        val line = layout.getLineCount()
        return line
    }

    override fun r(): String{
        return ""
    }

    override fun w(arg0: Int): Int {
        val layout = target as Layout
        val line = layout.getLineVisibleEnd(arg0)
        return line
    }

    override fun y(arg0: Int): Int {
        val layout = target as Layout
        val line = layout.getEllipsisCount(arg0)
        return line
    }

    override fun getDeviceType(): P7.c_2 {
        return target as P7.c_2
    }

    override fun j(): String {
        return ""
    }

    override fun k(): String {
        return ""
    }

    override fun t() : Int? {
        val layout = target as Layout
        if (layout.text is Spanned) {
            val spanned: Spanned = layout.text as Spanned
            val colorSpans =
                spanned.getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
            // Starting below any real length lets the first valid span win. The comparison is
            // strict, so among spans of equal length the earliest one returned by getSpans keeps
            // its color; for spans of length 3 and 7, the color of the length-7 span is returned.
            var maxLength: Int = Int.MIN_VALUE
            var foregroundColor: Int? = null

            for (span in colorSpans) {
                val start = (layout.text as Spanned).getSpanStart(span)
                val end = (layout.text as Spanned).getSpanEnd(span)
                // Spans whose start or end is reported as -1 are skipped and never chosen.
                if (start != -1 && end != -1) {
                    val length = end - start
                    if (length > maxLength) {
                        maxLength = length
                        foregroundColor = span.getForegroundColor() // Get the foreground color of this substring
                    }
                }
            }

            // Return the color of the longest substring
            foregroundColor?.let {
                // Force the color to be fully opaque
                val alphaSetColor = it or 0xff000000.toInt()
                // OR-ing in the top byte sets alpha to 0xff and keeps the RGB bits, so 0x00ff0000
                // becomes 0xffff0000.
                return alphaSetColor
            }
            // Reached only when no span had valid bounds, so this returns null.
            return foregroundColor
        }
        // Text that is not Spanned has no color to report.
        return null
    }

    override fun c(line: Int, offset: Int) : Float{
        val layout = target as Layout
        val row = layout.getPrimaryHorizontal(offset)
        return row
    }

    override fun g(): String {
        return ""
    }

    override fun x(): String {
        return ""
    }

    override fun m(): String {
        return ""
    }

    /**
     * Reports the raw device clock, whereas p corrects it with a cached sync and falls back to
     * this same clock.
     */
    override fun n(): Long {
        return System.currentTimeMillis()
    }

    override fun p(): Long {
        val ntpTimeKeeper = target as Ie.a_2
        val clock = ntpTimeKeeper.a
        clock.a()
        val cache = clock.e
        val preferencesHolder = cache.b as A.e_2
        val cachedCurrentTime = (preferencesHolder.b as SharedPreferences).getLong("com.lyft.kronos.cached_current_time", 0L)
        val cachedElapsedTime = (preferencesHolder.b as SharedPreferences).getLong("com.lyft.kronos.cached_elapsed_time", 0L)
        val cachedOffset = (preferencesHolder.b as SharedPreferences).getLong("com.lyft.kronos.cached_offset", 0L)
        // A stored elapsed time of 0 means nothing was cached, so the other two stored values are
        // ignored.
        var cached: Je.b_2? = if (cachedElapsedTime == 0L) {
            null
        } else {
            Je.b_2(cachedCurrentTime, cachedElapsedTime, cachedOffset, cache.c as io.sentry.hints.i_2)
        }
        // Drop the cached sync when the device clock moved since it was stored
        if (clock.a.get() == Je.c_2.IDLE && cached != null &&
            abs(cached.a - cached.b - (System.currentTimeMillis() - SystemClock.elapsedRealtime())) >= 1000L
        ) {
            // The check compares the boot-time wall clock implied by the cache (cached.a -
            // cached.b) with the one implied now. With cached.a 10,000 and cached.b 4,000 the
            // implied value is 6,000, so a current reading of 7,500 differs by 1,500 and clears
            // every stored key.
            val lock = clock.e
            synchronized(lock) {
                ((lock.b as A.e_2).b as SharedPreferences).edit().clear().apply()
                // Clearing while holding the lock on clock.e, then nulling cached, makes the rest
                // of this call take the no-cache path.
                cached = null
            }
        }

        val current = cached
        var currentTime: He.b_2?
        if (current == null) {
            // Without a usable cache, clock.b() is called only when at least clock.i ms have
            // passed since the timestamp held in clock.b, which limits how often it runs.
            if (SystemClock.elapsedRealtime() - clock.b.get() >= clock.i) {
                clock.b()
            }
            currentTime = null
        } else {
            val cacheAge = SystemClock.elapsedRealtime() - current.b
            // With a cache, calling clock.b() additionally requires the cache to be at least
            // clock.j ms old.
            if (cacheAge >= clock.j && SystemClock.elapsedRealtime() - clock.b.get() >= clock.i) {
                clock.b()
            }
            // The synced time is advanced by the elapsed ms since caching. With cached.a
            // 1,000,000, cached.c 20 and cached.b 500, an elapsed reading of 2,500 gives 2,000 +
            // 1,000,020 = 1,002,020.
            val syncedTime = current.a + current.c
            currentTime = He.b_2(SystemClock.elapsedRealtime() - current.b + syncedTime, cacheAge)
        }
        // With no cache, the device wall clock is returned unchanged.
        if (currentTime == null) {
            currentTime = He.b_2(System.currentTimeMillis(), null)
        }
        return currentTime.a
    }

    override fun i(): Any {
        val r = target as K1_2
        // Arguments are positional, so fields b through h of K1_2 must stay in this order to match
        // the constructor.
        return p7.r_2(
            r.b as s7.d_2,
            r.c as s7.d_2,
            r.d as s7.d_2,
            r.e as s7.d_2,
            r.f as o,
            r.g as o,
            r.h as b6.c_2,
        )
    }

    override fun h(event: Any): Any {
        val rumEvent = event as e9.s_2
        val overrides = (target as f9.j_2).c
        // Without overrides the event passes through unchanged. With them, its nested fields are
        // overwritten in place and the same object is returned.
        if (overrides != null) {
            val eventContext = rumEvent.i
            eventContext.c.L = overrides.a
            val details = eventContext.c
            details.M = overrides.b
            details.V = overrides.c
            details.W = overrides.d
            details.Y = overrides.e
            details.b0 = overrides.f
            details.e0 = overrides.g
            details.l0 = overrides.h
        }
        return rumEvent
    }

    fun isEntryAt(index: Int): Boolean {
        if (index >= 0) {
            val entries = target as q_2
            if (index < entries.b) {
                // An entry of another type fails at the cast
                val entry = entries.t(index).c as w0.c_2
                return true
            }
        }
        return false
    }

    fun convertPointerInputs(changes: xe.f_2, view: AndroidComposeView): C7.t_2 {
        val changeList = changes.b as ArrayList<*>
        val pointerInputs = k0.q_2(changeList.size)
        for (index in 0 until changeList.size) {
            val change = changeList[index] as t1.s_2
            // The same target map is read and updated for every change, so previous states carry
            // over between calls, keyed by change.a.
            val previousStates = target as k0.q_2
            val prev = previousStates.b(change.a) as r_2?
            val previousTime: Long
            val previousPosition: Long
            val previousPressure: Boolean
            // A pointer with no stored state uses its own time and position as the previous ones
            // and false as the previous flag.
            if (prev == null) {
                previousTime = change.b
                previousPosition = change.d
                previousPressure = false
            } else {
                // A stored position is mapped into this view's local space only when it is read
                // back.
                previousPosition = view.screenToLocal(prev.b)
                previousTime = prev.a
                previousPressure = prev.c
            }

            pointerInputs.e(
                change.a, t1.q_2(
                    change.a,
                    change.b,
                    change.d,
                    change.e,
                    change.f,
                    previousTime,
                    previousPosition,
                    previousPressure,
                    change.g,
                    change.i,
                    change.j,
                    change.k
                )
            )

            // Only changes whose e flag is true store their time, change.c and flag for the next
            // call; otherwise previousStates.f is called with the id instead.
            if (change.e) {
                previousStates.e(change.a, r_2(change.b, change.c, change.e))
            } else {
                previousStates.f(change.a)
            }
        }

        return C7.t_2(pointerInputs, changes)
    }

    override fun s(rootScopes: g1_2, sentryOptions: V1_2): h1_2? {
        je.d_2.u(rootScopes, "Scopes are required")
        je.d_2.u(sentryOptions, "SentryOptions is required")
        val source = target as l_2
        val cacheDirPath = source.a.getCacheDirPath()
        // A cache is built only when a cache dir path is set and i1_2.z accepts it. In every other
        // case an error is logged and null is returned, so callers must handle null.
        if (cacheDirPath != null && i1_2.z(cacheDirPath, sentryOptions.getLogger())) {
            val cacheStrategy =
                y_2(rootScopes, sentryOptions.getSerializer(), sentryOptions.getLogger(), sentryOptions.getFlushTimeoutMillis(), sentryOptions.getMaxQueueSize())
            return h1_2(sentryOptions.getLogger(), cacheDirPath, cacheStrategy, File(cacheDirPath))
        } else {
            sentryOptions.getLogger().log(F1_2.ERROR, "No cache dir path is defined in options.")
            return null
        }
    }

    override fun v(s: Uri): com.bumptech.glide.load.data.e_2 {
        val fi = target as ContentResolver

        return com.bumptech.glide.load.data.a_2(fi,s,0)
    }

    override fun W(factory: x_2): t7.r_2 {
        // Kind 26 yields a loader built from the resources and the factory's
        // Uri-to-AssetFileDescriptor loader; any other kind passes this adapter itself to t7.C_2.
        return when (kind) {
            26 -> {
                val fd = factory.b(Uri::class.java, AssetFileDescriptor::class.java)
                t7.b_2(
                    getResources(),
                    fd
                )
            }
            else -> t7.C_2(this)
        }
    }

    fun isHostAllowed(host: String) : Boolean {
        // A host that fails to parse is rejected instead of propagating the exception.
        val uri = try { Qk.b_2(1).apply { c(null, host) }.a() } catch (e: IllegalArgumentException) { null } ?: return false
        // A key matches on *, on an exact host, or as a dot-separated suffix. With key b.c, host
        // a.b.c matches but xb.c does not, because the dot is required.
        return (target as LinkedHashMap<String, *>).keys.any { key ->
            key == "*" ||
                uri.d == key ||
                uri.d.endsWith(".$key")
        }
    }


    fun cancelAllRequests(){
        // Each waiting continuation below index c is resumed normally with Unit rather than
        // cancelled, and g() is called only after all of them.
        val platformRequests = target as Q0.e_2
        (0..platformRequests.c - 1).forEach { index: Int ->
            (platformRequests.a[index] as q0.B_2).b.resume(Unit)
        }
        platformRequests.g()
    }

    fun cancelPendingRequests(cancellationException: CancellationException) {
        val platformRequests = target as Q0.e_2
        val size = platformRequests.c
        // Snapshot first, as cancelling removes entries from the vector
        val continuations = Array(size) { index -> (platformRequests.a[index] as q0.B_2).b }
        continuations.forEach { continuation ->
            continuation.cancel(cancellationException)
        }
        // If any entries remain after each continuation is cancelled, IllegalStateException is
        // thrown.
        if (platformRequests.c != 0) {
            throw IllegalStateException("uncancelled requests present")
        }
    }

    fun savePickerResult(errorCode: String?, errorMessage: String?, imagePaths: ArrayList<String>?) {
        val prefs = (target as Activity).getSharedPreferences(
            "flutter_image_picker_shared_preference",
            Context.MODE_PRIVATE
        )
        val editor = prefs.edit()
        // Null arguments skip their key, leaving any value stored earlier in place. Paths become a
        // set, so duplicates collapse and order is lost.
        imagePaths?.let { paths -> editor.putStringSet("flutter_image_picker_image_path", HashSet(paths)) }
        errorCode?.let { code -> editor.putString("flutter_image_picker_error_code", code) }
        errorMessage?.let { message -> editor.putString("flutter_image_picker_error_message", message) }
        // apply writes to disk asynchronously, so the call returns before the data is persisted.
        editor.apply()
    }

    override fun u(response: RouterResponse) {
        val source = target as RequestUpdatesExTaskCall
        source.doExecute(response)
    }

    override fun a() {
        val source = target as RequestUpdatesExTaskCall
        // Completes at once with a success status and an empty serialized response instead of
        // waiting for real updates.
        val response = RouterResponse(
            Gson().toJson(RequestLocationUpdatesResponse()),
            StatusInfo(0, 0, "success")
        )
        source.onComplete(response)
    }

    override fun o(arg0: View, arg1: F0_2) : F0_2{
        val appBarLayout = target as AppBarLayout
        // Insets are kept only when the layout fits system windows; otherwise null is stored.
        val newInsets = if (appBarLayout.getFitsSystemWindows()) arg1 else null
        // Comparing first avoids a relayout when the insets did not change.
        if (!Objects.equals(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets
            // Drawing is enabled only when u is set and the top inset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.u != null && appBarLayout.getTopInset() > 0))
            appBarLayout.requestLayout()
        }
        // The incoming insets are returned unchanged, whatever was stored.
        return arg1
    }

    /**
     * Bridges the call callback to the future held in target: a failure completes it exceptionally
     * and a response completes it normally.
     */
    override fun onFailure(param1Call: Call<Any?>, param1Throwable: Throwable) {
        val source = target as CompletableFuture<Response<Any?>>
        source.completeExceptionally(param1Throwable)
    }

    override fun onResponse(param1Call: Call<Any?>, param1Response: Response<Any?>) {
        val source = target as CompletableFuture<Response<Any?>>
        source.complete(param1Response)
    }


    fun applyCaptureOptions(captureRequestId: Long, captureRequests: Map<*, *>) {

        val castedRequests: MutableMap<F_2?, Any?> = HashMap()

        // Keys arrive as ordinals of F_2. A non-number throws ClassCastException, and an
        // out-of-range index throws ArrayIndexOutOfBoundsException.
        captureRequests.forEach { (keyIndex, any) ->
            val key = F_2.values()[(keyIndex as Number).toInt()]
            castedRequests.put(key, any)
        }

        val builder = androidx.camera.core.impl.q0_2.g()

        // Only aELock is accepted; any other key throws IllegalArgumentException before anything
        // reaches target.
        for ((key: F_2?, value: Any?) in castedRequests) {
            when (key) {
                F_2.aELock -> {
                    val aeLockKey = CaptureRequest.CONTROL_AE_LOCK
                    // A null value calls builder.q for the key instead of setting it; otherwise
                    // the value must be a Boolean.
                    if (value == null) {
                        builder.q(x.a_2.f(aeLockKey))
                    } else {
                        builder.n(
                            x.a_2.f(aeLockKey),
                            when (key) {
                                F_2.aELock -> value as Boolean
                                else -> throw IllegalArgumentException("The capture request key " + key.toString() + "is not currently supported by the plugin.")
                            }
                        )
                    }
                }

                else -> throw IllegalArgumentException("The capture request key is not currently supported by the plugin.")
            }
        }

        // The builder's result is wrapped and then passed to target with captureRequestId, so
        // nothing is applied unless every key was accepted.
        val build = E.g_2(v0_2.f(builder))

        (target as e0_2).a(captureRequestId, build)


    }
}
