/*
 * Implements a dozen unrelated callback and factory interfaces with one class: the integer kind,
 * fixed at construction, selects which role an instance plays, and delegate holds the object that
 * role works on, cast back to its expected type inside each method. Constructors set both, and
 * some build the delegate themselves: fling parameters from a density, work-constraint controllers
 * from trackers, or a spring spec from damping and stiffness. A method therefore only works on an
 * instance whose delegate has the type it casts to; otherwise it fails at the cast. The largest
 * path serves DASH manifest loading: failed loads get a capped retry delay, and completed loads
 * are checked for staleness, swapped into the source, and timed against the server clock before
 * processing.
 */
package app.adapter

import analytics.LoggerConfig
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.Size
import animation.AnimationVector
import animation.Animations
import animation.VectorizedAnimationSpec
import appcompat.CompatDelegate
import bridge.DelegatingCallback
import callbacks.SwitchCallback
import cameracore.DynamicRange
import capabilities.Capabilities
import cellcache.CellInfoCache
import cellscan.CellInfoCallback
import checks.Require
import classdata.ClassData
import classdata.ClassDataFinder
import com.huawei.location.lite.common.plug.ProductId
import constraints.ConstraintController
import constraints.NetworkMeteredConstraintController
import constraints.NetworkRoamingConstraintController
import constraints.TrackedConstraintController
import dash.DashMediaSource
import dash.Iso8601Parser
import datasource.CleartextNotPermittedException
import datasource.DataSourceException
import descriptors.PackageFragmentDescriptor
import descriptors.PackageFragmentProvider
import descriptors.PackageFragmentProviders
import deserialization.DeserializedPackageFragment
import fling.FlingParams
import flingconst.DecayConstants
import flingconst.FlingDefaults
import kotlinx.coroutines.flow.MutableSharedFlow
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import retrofit2.Call
import retrofit2.CallAdapter
import httpcall.CancelableCallFuture
import imagedecoder.DecoderFactory
import internallog.InternalLogger
import io.flutter.plugins.camerax.W_2
import io.flutter.plugins.camerax.Z_2
import io.flutter.plugins.camerax.a0_2
import io.flutter.plugins.camerax.e0_2
import io.flutter.plugins.camerax.v_2
import io.sentry.ILogger
import io.sentry.OutboxSender
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.g1_2
import io.sentry.h1_2
import io.sentry.i1_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Objects
import loadevents.LoadEventInfo
import locationtask.LocationRequestTask
import logsink.LineLogger
import manifest.DashManifest
import media.Format
import media.MediaDefaults
import media.MimeTypes
import media.ParserException
import mediautil.MediaLog
import mediautil.Util
import com.android.internal.view.menu.MenuBuilder
import menu.MenuPresenterCallback
import model.VectorizedFloatSpec
import model.WorkSpec
import modelloader.LocalUriFetcherFactory
import modelloader.ModelLoader
import modelloader.ModelLoaderFactory
import modelloader.MultiModelLoaderFactory
import modelloader.ResourceLoader
import modelloader.UriLoader
import names.ClassId
import names.FqName
import nativeprovider.NativeNetworkProvider
import outcome.OutcomeCallback
import paginghints.HintFlow
import paginghints.LoadType
import pigeon.ErrorWrapper
import android.util.Pools
import preconditions.Checks
import requestregistry.LocationRequestRegistry
import springdefaults.DefaultSpringAnimations
import springs.ThresholdSpringAnimations
import staleness.StaleManifestException
import trackers.Trackers
import androidx.compose.ui.unit.Density
import upstream.LoadErrorAction
import upstream.Loadable
import upstream.Loader
import upstream.LoaderCallback
import upstream.ParsingLoadable
import upstream.UnexpectedLoaderException
import videocapture.FallbackStrategy
import videocapture.Quality
import videocapture.QualitySelector
import videocapture.Recorder
import videocapture.RecorderVideoCapabilities
import wifiandcell.WifiCellScanner
import workconstraints.ConstraintLog
import workconstraints.ControllerName
import worklog.WorkLogger
import xsdate.XsDateTimeParser
import android.os.Build

// One implementation shared by many unrelated callbacks; kind selects the role and delegate holds its state.
class TypeSwitchAdapter : MethodChannel.MethodCallHandler,
    LineLogger,
    i1_2,
    CallAdapter<Any?, Any>,
    MenuPresenterCallback,
    VectorizedAnimationSpec,
    LoaderCallback,
    CellInfoCallback,
    ModelLoaderFactory,
    LocalUriFetcherFactory,
    DecoderFactory,
    com.bumptech.glide.load.data.g_2,
    ClassDataFinder,
    OutcomeCallback {
    /**
     * Fixed at construction. Only the one-argument constructor and build(factory) branch on it;
     * every other method relies on the caller having chosen a constructor that stored a matching
     * delegate.
     */
    val kind: Int
    /**
     * Role-specific state, typed Any and cast at each use. It stays null when the (kind, flag)
     * constructor is used.
     */
    var delegate: Any? = null

    /**
     * Maps by value: kind 22 gets a SynchronizedPool of 12, kind 26 gets a B_2 built around this
     * instance, and every other kind gets a MediaDefaults. hintFlowFor depends on the kind 26
     * case.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            22 -> Pools.SynchronizedPool<Any>(12)
            26 -> com.google.firebase.messaging.B_2(this)
            else -> MediaDefaults()
        }
    }

    /**
     * Sets only kind; flag is not read and delegate stays null. On such an instance, only methods
     * that never touch delegate, such as isInfinite and c, can run.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * General form: the caller supplies whatever object the chosen kind's methods will cast
     * delegate to.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 14, with the InternalLogger stored as the delegate.
     */
    constructor(internalLogger: InternalLogger) {
        kind = 14
        delegate = internalLogger
    }

    /**
     * Kind 16; the delegate is built from the context, with 1 as its second argument.
     */
    constructor(context: Context) {
        kind = 16
        delegate = io.flutter.plugins.camerax.d_2(context, 1)
    }

    /**
     * Kind 10: stores FlingParams scaled to the screen density. The coefficient is density ×
     * 386.0878 × 160 × 0.84. For example, density 2.0 gives 2.0 × 61774.048 × 0.84 ≈ 103780.4, so
     * a denser screen yields a proportionally larger coefficient.
     */
    constructor(density: Density) {
        kind = 10
        val friction = FlingDefaults.SCROLL_FRICTION
        val params = FlingParams(0)
        params.friction = friction
        val densityValue = density.density
        val decelerationRate = DecayConstants.DECELERATION_RATE
        // 386.0878 is standard gravity in inches per second squared
        params.physicalCoefficient = densityValue * 386.0878f * 160.0f * 0.84f
        delegate = params
    }

    /**
     * Kind 8: builds seven constraint controllers in a fixed order; the last four share the single
     * network tracker. isUnconstrained walks this list.
     */
    constructor(trackers: Trackers) {
        kind = 8
        val network = trackers.network
        delegate = listOf<ConstraintController>(
            TrackedConstraintController(trackers.batteryCharging, 0),
            TrackedConstraintController(trackers.batteryNotLow),
            TrackedConstraintController(trackers.storageNotLow, 4),
            TrackedConstraintController(network, 2),
            TrackedConstraintController(network, 3),
            NetworkRoamingConstraintController(network),
            NetworkMeteredConstraintController(network),
        )
    }

    /**
     * Kind 11: with a visibility threshold the spring uses threshold-aware animations, otherwise
     * default ones. Either way they are wrapped in the VectorizedFloatSpec that the animation-spec
     * methods below forward to.
     */
    constructor(damping: Float, stiffness: Float, visibilityThreshold: AnimationVector?) {
        kind = 11
        val animations: Animations = if (visibilityThreshold != null) {
            ThresholdSpringAnimations(damping, stiffness, visibilityThreshold)
        } else {
            DefaultSpringAnimations(damping, stiffness)
        }
        delegate = VectorizedFloatSpec(animations)
    }

    /**
     * The call is enqueued before the future is returned, so the request is already in flight
     * when the caller receives the future that the DelegatingCallback (mode 16) is tied to.
     */
    override fun adapt(call: Call<Any?>): Any {
        val future = CancelableCallFuture(call)
        call.enqueue(DelegatingCallback(future, 16))
        return future
    }

    /**
     * Serves only the "check" method. The delegate must be a DelegatingCallback wrapping a
     * ConnectivityManager, and the active network's capabilities become a list in the reply. Any
     * other method name replies notImplemented, so the result is never left unanswered.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if ("check" == call.method) {
            val connectivityManager = (delegate as DelegatingCallback).delegate as ConnectivityManager
            val list = DelegatingCallback.capabilitiesToList(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))
            (result as MethodChannel.Result).success(list)
        } else {
            (result as MethodChannel.Result).notImplemented()
        }
    }

    /**
     * Decides whether a failed manifest load is retried, and reports the error to the source's
     * dispatcher in both cases. Parser errors, missing files, blocked cleartext, unexpected loader
     * errors and cause chains holding reason 2008 are fatal. Any other error retries after
     * (errorCount − 1) × 1000 ms, capped at 5000: errorCount 1 retries at once, 3 waits 2000 ms,
     * and 7 or more waits 5000 ms.
     */
    override fun onLoadError(
        loadable: Loadable?,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException?,
        errorCount: Int
    ): LoadErrorAction? {
        val parsingLoadable = loadable as ParsingLoadable
        val source = delegate as DashMediaSource
        val idSource = LoadEventInfo.ID_SOURCE
        val loadTaskId = parsingLoadable.loadTaskId
        val lastOpenedUri = parsingLoadable.dataSource.lastOpenedUri
        val loadEventInfo = LoadEventInfo(loadDurationMs)
        // -9223372036854775807 (Long.MIN_VALUE + 1) serves as the unset marker. If it is still
        // unset after the checks below, the error is fatal.
        var retryDelayMs = -9223372036854775807L
        if (error !is ParserException && error !is FileNotFoundException
            && error !is CleartextNotPermittedException && error !is UnexpectedLoaderException
        ) {
            val initialReason = DataSourceException.INITIAL_REASON
            // A position-out-of-range cause (reason 2008) is never retried
            var cause: Throwable? = error
            var outOfRange = false
            // Walks the full cause chain, so a DataSourceException wrapped inside another
            // exception still blocks the retry.
            while (cause != null) {
                if (cause is DataSourceException && cause.reason == 2008) {
                    outOfRange = true
                    break
                }
                cause = cause.cause
            }
            if (!outOfRange) {
                // Computed in Int and then widened. Both the subtraction and the cap of 5000 keep
                // the value small.
                retryDelayMs = minOf((errorCount - 1) * 1000, 5000).toLong()
            }
        }
        val action: LoadErrorAction = if (retryDelayMs == -9223372036854775807L) {
            Loader.DONT_RETRY_FATAL
        } else {
            LoadErrorAction(0, retryDelayMs, false)
        }
        // wasCanceled is true exactly when the action is not a retry, so listeners see a fatal
        // error as the end of that load.
        val wasCanceled = !action.isRetry()
        source.manifestEventDispatcher.loadError(loadEventInfo, parsingLoadable.type, error, wasCanceled)
        return action
    }

    /**
     * Only the menu is forwarded to checkCloseActionMenu; closingAll is not used.
     */
    override fun onCloseMenu(menu: MenuBuilder, closingAll: Boolean) {
        (delegate as CompatDelegate).checkCloseActionMenu(menu)
    }

    /**
     * Rewinds the delegate buffer to position 0 on every call and returns that same buffer, so
     * each caller reads from the start; the limit is untouched.
     */
    override fun e(): Any {
        val buffer = delegate as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    /**
     * Passes the submenu to the window callback, if one is set, with 108 as the first argument. It
     * returns true even when no callback exists.
     */
    override fun onOpenSubMenu(menu: MenuBuilder?): Boolean {
        val callback = (delegate as CompatDelegate).window.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * Accepts a newly parsed manifest into the DashMediaSource delegate. First it counts the
     * leading periods of the old manifest that start before the new manifest's first period. A
     * dynamic manifest is rejected if it lost periods or is not newer than the expired publish
     * time, and a refresh may then be rescheduled. Otherwise the manifest is swapped in and either
     * processed directly or processed after the server clock offset is resolved.
     */
    override fun onLoadCompleted(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val parsingLoadable = loadable as ParsingLoadable
        val source = delegate as DashMediaSource
        val idSource = LoadEventInfo.ID_SOURCE
        val loadTaskId = parsingLoadable.loadTaskId
        val lastOpenedUri = parsingLoadable.dataSource.lastOpenedUri
        val loadEventInfo = LoadEventInfo(loadDurationMs)
        source.manifestEventDispatcher.loadCompleted(loadEventInfo, parsingLoadable.type)
        val newManifest = parsingLoadable.result as DashManifest
        val oldManifest = source.manifest
        // With no previous manifest the count is 0, so the loop below never reads source.manifest.
        val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.periods.size
        val firstPeriodStartMs = newManifest.getPeriod(0).startMs
        var removedPeriodCount = 0
        // Example: old periods start at 0, 10000 and 20000 ms and the new first period starts at
        // 20000 ms. The loop stops at index 2, so two periods have dropped off the front and
        // firstPeriodId later advances by 2.
        while (removedPeriodCount < oldPeriodCount
            && source.manifest!!.getPeriod(removedPeriodCount).startMs < firstPeriodStartMs
        ) {
            removedPeriodCount++
        }
        if (newManifest.dynamic) {
            var rejected = true
            // Out of sync means the old manifest still has more periods than the new one after the
            // dropped ones are discounted. For example, 3 old periods with 1 removed leaves 2,
            // which is more than a new manifest of 1 period.
            if (oldPeriodCount - removedPeriodCount > newManifest.periods.size) {
                MediaLog.warn("DashMediaSource", "Loaded out of sync manifest")
            } else {
                val expiredPublishTimeUs = source.expiredManifestPublishTimeUs
                // publishTimeMs is scaled to microseconds before the comparison. With no expired
                // time recorded, any manifest passes. Passing resets the stale-reload counter, so
                // later rejections start their delay from zero again.
                if (expiredPublishTimeUs == -9223372036854775807L || newManifest.publishTimeMs * 1000L > expiredPublishTimeUs) {
                    source.staleManifestReloadAttempt = 0
                    rejected = false
                } else {
                    MediaLog.warn(
                        "DashMediaSource",
                        "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + source.expiredManifestPublishTimeUs
                    )
                }
            }
            if (rejected) {
                // Reload with a growing delay until the retry budget is used up
                if (source.staleManifestReloadAttempt++ < source.loadErrorHandlingPolicy.getMinimumLoadableRetryCount(parsingLoadable.type)) {
                    val delayMs = minOf((source.staleManifestReloadAttempt - 1) * 1000, 5000).toLong()
                    source.handler.postDelayed(source.refreshManifestRunnable, delayMs)
                    // Returns before source.manifest is assigned, so the previous manifest stays
                    // current until the delayed refresh loads again.
                    return
                }
                source.manifestFatalError = StaleManifestException()
                return
            }
        }
        source.manifest = newManifest
        val loadPending = source.manifestLoadPending
        // A pending load stays pending only while the new manifest is dynamic; a static manifest
        // clears the flag.
        source.manifestLoadPending = newManifest.dynamic and loadPending
        // The start time is derived from the completion time. For example, elapsedRealtimeMs 9000
        // with a duration of 400 gives a start of 8600 and an end of 9000.
        source.manifestLoadStartTimestampMs = elapsedRealtimeMs - loadDurationMs
        source.manifestLoadEndTimestampMs = elapsedRealtimeMs
        // Shifting the first id by the number of dropped periods keeps the ids of the surviving
        // periods unchanged.
        source.firstPeriodId += removedPeriodCount
        // The URI is replaced only when this load used the current manifestUri, compared by
        // reference. A URI swapped meanwhile under the same lock is therefore kept. The manifest's
        // own location takes precedence over the last opened URI.
        synchronized(source.manifestUriLock) {
            if (parsingLoadable.dataSpec.uri === source.manifestUri) {
                val location = source.manifest!!.location
                source.manifestUri = location ?: parsingLoadable.dataSource.lastOpenedUri
            }
        }
        val manifest = source.manifest!!
        // Clock resolution runs only for dynamic manifests, and only while elapsedRealtimeOffsetMs
        // is still unset. Static manifests, or a known offset, go straight to processManifest.
        if (manifest.dynamic && source.elapsedRealtimeOffsetMs == -9223372036854775807L) {
            val utcTiming = manifest.utcTiming
            if (utcTiming != null) {
                val scheme = utcTiming.schemeIdUri
                // Direct schemes carry the server time in the manifest value. The offset is that
                // time minus the local load-end timestamp: a parsed 1000500 against a load end of
                // 500 gives 1000000. A parse failure is handed to the error path instead of
                // processing.
                if (Util.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") || Util.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                    try {
                        source.elapsedRealtimeOffsetMs = Util.parseXsDateTime(utcTiming.value) - source.manifestLoadEndTimestampMs
                        source.processManifest(true)
                    } catch (e: ParserException) {
                        source.onUtcTimestampResolutionError(e)
                    }
                } else if (Util.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014") || Util.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                    // HTTP schemes fetch the time from the value's URI as a loadable of type 5.
                    // The result arrives later through the SwitchCallback (mode 19) on the source,
                    // and only a load-started event is reported here, with both times unset.
                    val parser = Iso8601Parser()
                    val dataSource = source.dataSource
                    val uri = Uri.parse(utcTiming.value)
                    val timingLoadable = ParsingLoadable(dataSource, uri, 5, parser)
                    val callback = SwitchCallback(source, 19)
                    val elapsed = source.loader.startLoading(timingLoadable, callback, 1)
                    val taskId = timingLoadable.loadTaskId
                    val dataSpec = timingLoadable.dataSpec
                    val eventInfo = LoadEventInfo(taskId, dataSpec, elapsed)
                    source.manifestEventDispatcher.loadStarted(
                        eventInfo, timingLoadable.type, -1, null, 0, null,
                        -9223372036854775807L, -9223372036854775807L
                    )
                } else if (Util.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || Util.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                    // Same flow as the ISO 8601 branch; only the response parser differs.
                    val parser = XsDateTimeParser()
                    val dataSource = source.dataSource
                    val uri = Uri.parse(utcTiming.value)
                    val timingLoadable = ParsingLoadable(dataSource, uri, 5, parser)
                    val callback = SwitchCallback(source, 19)
                    val elapsed = source.loader.startLoading(timingLoadable, callback, 1)
                    val taskId = timingLoadable.loadTaskId
                    val dataSpec = timingLoadable.dataSpec
                    val eventInfo = LoadEventInfo(taskId, dataSpec, elapsed)
                    source.manifestEventDispatcher.loadStarted(
                        eventInfo, timingLoadable.type, -1, null, 0, null,
                        -9223372036854775807L, -9223372036854775807L
                    )
                } else if (Util.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") || Util.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                    // The NTP schemes and a manifest with no timing element both fall back to
                    // loadNtpTimeOffset.
                    source.loadNtpTimeOffset()
                } else {
                    // An unknown scheme is reported as a resolution error, and the manifest is not
                    // processed here.
                    source.onUtcTimestampResolutionError(IOException("Unsupported UTC timing scheme"))
                }
            } else {
                source.loadNtpTimeOffset()
            }
        } else {
            source.processManifest(true)
        }
    }

    /**
     * Kind 18 layers a resource loader, backed by the delegate Resources, over the factory's
     * Uri-to-InputStream loader. Every other kind returns a UriLoader that is given this instance,
     * which is also a LocalUriFetcherFactory whose build(uri) is below.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        return when (kind) {
            18 -> {
                val uriLoader = factory.build(Uri::class.java, InputStream::class.java)
                return ResourceLoader(delegate as Resources, uriLoader)
            }
            else -> UriLoader(this)
        }
    }

    /**
     * This and the other animation-spec methods forward unchanged to the VectorizedFloatSpec built
     * by the spring constructor.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initial: AnimationVector,
        target: AnimationVector,
        velocity: AnimationVector
    ): AnimationVector {
        return (delegate as VectorizedFloatSpec).getValueFromNanos(playTimeNanos, initial, target, velocity)
    }

    /**
     * Messages go to the debug log only while the delegate config has debug set; otherwise they
     * are dropped.
     */
    override fun log(message: String) {
        if ((delegate as LoggerConfig).debug) {
            Log.d("PostHog", message)
        }
    }

    /**
     * Forwards to the source; the released flag is not passed on.
     */
    override fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val parsingLoadable = loadable as ParsingLoadable
        (delegate as DashMediaSource).onLoadCanceled(parsingLoadable, elapsedRealtimeMs, loadDurationMs)
    }

    override fun getDurationNanos(initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): Long {
        return (delegate as VectorizedFloatSpec).getDurationNanos(initial, target, velocity)
    }

    override fun c() {
    }

    override fun getEndVelocity(initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): AnimationVector {
        return (delegate as VectorizedFloatSpec).getEndVelocity(initial, target, velocity)
    }

    /**
     * Returns false for every kind, so duration always comes from getDurationNanos.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Converts the error into the list built by ErrorWrapper and sends it through the reply's b.D.
     */
    override fun onFailure(error: Throwable) {
        val reply = delegate as v_2
        val list = ErrorWrapper.wrapError(error)
        reply.b.D(list)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initial: AnimationVector,
        target: AnimationVector,
        velocity: AnimationVector
    ): AnimationVector {
        return (delegate as VectorizedFloatSpec).getVelocityFromNanos(playTimeNanos, initial, target, velocity)
    }

    /**
     * Creates a fetcher that reads the uri through the delegate ContentResolver, with 1 as its
     * third argument.
     */
    override fun build(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2((delegate as ContentResolver), uri, 1)
    }

    /**
     * Both arguments must be non-null, and the outbox path comes from the delegate's options a.
     * The path must also pass i1_2.z, which is given the options' logger. Only then is an
     * OutboxSender built from the options' envelope reader, serializer, logger, flush timeout and
     * queue size, and wrapped in h1_2 with the path and its File. In every other case an error is
     * logged and null is returned.
     */
    override fun s(scopes: g1_2?, options: SentryOptions): h1_2? {
        Require.nonNull(scopes, "Scopes are required")
        Require.nonNull(options, "SentryOptions is required")
        val outboxPath = (delegate as io.sentry.android.core.l_2).a.outboxPath
        if (outboxPath != null && i1_2.z(outboxPath, options.logger)) {
            val outboxSender =
                OutboxSender(
                    scopes,
                    options.envelopeReader,
                    options.serializer,
                    options.logger,
                    options.flushTimeoutMillis,
                    options.maxQueueSize
                )
            val logger: ILogger = options.logger
            val file = File(outboxPath)
            return h1_2(
                logger,
                outboxPath,
                outboxSender,
                file
            )
        }
        options.logger.log(SentryLevel.ERROR, "No outbox dir path is defined in options.")
        return null
    }

    /**
     * The stored delegate is itself the response Type.
     */
    override fun responseType(): Type {
        return (delegate as Type)
    }

    /**
     * Prepends null to the reply's own list a, shifting the existing items right, and sends that
     * same list through b.D.
     */
    override fun onSuccess(result: Any?) {
        val reply = delegate as v_2
        val values = reply.a
        values.add(0, null)
        reply.b.D(values)
    }

    /**
     * Requests native network location updates while holding the provider's lock. Only priorities
     * 100, 102, 104 and 300 map to the "network" provider; any other priority leaves the block
     * without logging. If the native call throws a reflection-type error, the same request falls
     * back to requestLocationUpdates. A SecurityException, any other exception, a null callback or
     * a null LocationRequest is only logged. In every case the request is registered after the
     * lock is released.
     */
    fun requestLocation(task: LocationRequestTask) {
        LocationLog.info(
            "NLPProvider",
            "requestLocation, LocationRequest is " + task.request.locationRequest.toString()
        )
        val provider: NativeNetworkProvider = (delegate as NativeNetworkProvider)
        val request = task.request
        val callback = task.callback
        synchronized(provider) {
            run request@{
                var message: String
                if (callback == null) {
                    message = "requestLocationFromNative, illegal argument"
                } else {
                    val locationRequest = request.locationRequest
                    if (null != locationRequest) {
                        val priority: Int = locationRequest.priority
                        val providerType: String =
                            if (priority == 100 || priority == 102 || 104 == priority || 300 == priority) {
                                "network"
                            } else {
                                ""
                            }
                        if (TextUtils.isEmpty(providerType)) {
                            return@request
                        }
                        val minInterval = minOf(locationRequest.interval, Long.MAX_VALUE)
                        val minDisplacement = minOf(locationRequest.smallestDisplacement, Float.MAX_VALUE)
                        message = "requestLocationByNative SecurityException"
                        try {
                            provider.requestLocationByNative(callback, locationRequest, providerType, minInterval, minDisplacement)
                            return@request
                        } catch (e: ClassNotFoundException) {
                            LocationLog.error("NativeNetworkProvider", "requestLocationByNative ClassNotFoundException")
                            provider.requestLocationUpdates(providerType, minInterval, minDisplacement, callback)
                            return@request
                        } catch (e: IllegalAccessException) {
                            LocationLog.error(
                                "NativeNetworkProvider",
                                "requestLocationByNative IllegalAccessException"
                            )
                            provider.requestLocationUpdates(providerType, minInterval, minDisplacement, callback)
                            return@request
                        } catch (e: InstantiationException) {
                            LocationLog.error("NativeNetworkProvider", "requestLocationByNative InstantiationException")
                            provider.requestLocationUpdates(providerType, minInterval, minDisplacement, callback)
                            return@request
                        } catch (e: NoSuchMethodException) {
                            LocationLog.error("NativeNetworkProvider", "requestLocationByNative NoSuchMethodException")
                            provider.requestLocationUpdates(providerType, minInterval, minDisplacement, callback)
                            return@request
                        } catch (e: InvocationTargetException) {
                            LocationLog.error("NativeNetworkProvider", "requestLocationByNative InvocationTargetException")
                            provider.requestLocationUpdates(providerType, minInterval, minDisplacement, callback)
                            return@request
                        } catch (e: SecurityException) {
                            // logged below with the SecurityException message set above
                        } catch (e: Exception) {
                            // Overrides the preset SecurityException text so the log names the
                            // generic case.
                            message = "requestLocationByNative other exception"
                        }
                    } else {
                        message = "requestLocationFromNative, illegal argument"
                    }
                }
                // Reached only on failure paths; the success and fallback paths return from the
                // block before this line.
                LocationLog.error("NativeNetworkProvider", message)
            }
        }
        LocationRequestRegistry.getInstance().register(task.request)
    }

    /**
     * Only controllers whose hasConstraint matches the spec are checked, each against its
     * tracker's current state. Controllers whose condition is currently met are skipped, and the
     * rest are collected. Example: if two controllers apply and one reports constrained, only that
     * one is named in the debug line and the result is false. With no applicable controllers, the
     * result is true.
     */
    fun isUnconstrained(workSpec: WorkSpec): Boolean {
        val list = (delegate as List<*>)
        val constrained = ArrayList<Any?>()
        val iterator: Iterator<*> = list.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val controller = next as ConstraintController
            if (controller.hasConstraint(workSpec)) {
                if (!controller.isConstrained(controller.tracker.readSystemState())) {
                    continue
                }
                constrained.add(next)
            }
        }
        if (!constrained.isEmpty()) {
            WorkLogger.get().debug(
                ConstraintLog.TAG, "Work " + workSpec.id + " constrained by " +
                        constrained.joinToString(transform = ControllerName.INSTANCE)
            )
        }
        return constrained.isEmpty()
    }

    /**
     * Only ordinals 1 and 2 have hint flows, held in fields b and c of the kind 26 delegate;
     * ordinal 0 and any other value throw.
     */
    fun hintFlowFor(loadType: LoadType): MutableSharedFlow<Any?> {
        val ordinal = loadType.ordinal
        val holder = delegate as com.google.firebase.messaging.B_2
        return when (ordinal) {
            1 -> (holder.b as HintFlow).flow
            2 -> (holder.c as HintFlow).flow
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    /**
     * Fills the product-to-paths map from ProductId's integer fields that carry a PluginPaths
     * annotation. The scan stops at the first field that is not an Int, lacks the annotation or
     * has no paths. Each class listed for product 102 is then resolved by name, and the instance,
     * or null when it cannot be made, is cached per class name in the loader's cache.
     */
    fun loadProviders() {
        val loader: androidx.recyclerview.widget.b_2 = (delegate as androidx.recyclerview.widget.b_2)
        val productPaths = loader.d as LinkedHashMap<Any?, Any?>
        // The scan runs only while the map is empty, so a map filled by an earlier call is reused
        // as is.
        if (productPaths.isEmpty()) {
            val fields: Array<Field> = ProductId::class.java.declaredFields
            try {
                for (field in fields) {
                    val annotation = field.getAnnotation(PluginPaths::class.java)
                    val name = field.name
                    if (field.get(name) !is Int || annotation == null) {
                        break
                    }
                    val paths = annotation.paths
                    if (paths == null || paths.isEmpty()) {
                        break
                    }
                    if (field.get(name) is Int) {
                        productPaths[field.get(name) as Int] = Arrays.asList(*paths)
                    }
                }
            } catch (e: IllegalAccessException) {
                LocationLog.error("PluginServiceLoader", "parserProductId")
            }
        }
        val providers: ArrayList<Any?> = arrayListOf()
        val classNames = productPaths[102] as List<String>?
        if (classNames != null && !classNames.isEmpty()) {
            for (className in classNames) {
                val cache = loader.c as LinkedHashMap<String, Any?>
                var provider = cache[className]
                // A cached null cannot be told apart from a missing entry, so a class that failed
                // before is looked up again on every call.
                if (provider == null) {
                    provider = null
                    var cls: Class<*>?
                    try {
                        cls = Class.forName(className)
                    } catch (e: ClassNotFoundException) {
                        LocationLog.error("PluginServiceLoader", "Provider $className not found")
                        cls = null
                    }
                    val baseClass = loader.b as Class<*>
                    // A class that is not a subtype is only logged; instantiation is still
                    // attempted below.
                    if (cls != null && !baseClass.isAssignableFrom(cls)) {
                        LocationLog.error("PluginServiceLoader", "Provider $className not a subtype")
                    }
                    if (cls != null) {
                        try {
                            provider = baseClass.cast(cls.newInstance())
                        } catch (e: IllegalAccessException) {
                            LocationLog.error("PluginServiceLoader", "Provider$className IllegalAccessException ")
                        } catch (e: InstantiationException) {
                            LocationLog.error("PluginServiceLoader", "Provider$className InstantiationException ")
                        }
                    }
                    // The result is stored even when it is null.
                    cache[className] = provider
                }
                providers.add(provider)
            }
        }
        if (providers.isEmpty()) {
            return
        }
        val iterator = providers.iterator()
        while (iterator.hasNext()) {
            (loader.b as Class<*>).cast(iterator.next())
        }
    }

    /**
     * Checks every package fragment for the class's package and returns the first match found by a
     * deserialized fragment's own finder. Other fragment types are skipped, and null means that no
     * fragment knew the class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val packageFqName: FqName = classId.packageFqName
        for (fragment in PackageFragmentProviders.packageFragments((delegate as PackageFragmentProvider), packageFqName) as ArrayList<PackageFragmentDescriptor>) {
            if (fragment is DeserializedPackageFragment) {
                val data = fragment.classDataFinder.findClassData(classId)
                if (data != null) {
                    return data
                }
            }
        }
        return null
    }

    /**
     * Builds a QualitySelector from the mapped qualities and registers it under id through the
     * delegate manager. A given fallback id must resolve through f to a non-null strategy; without
     * an id, FallbackStrategy.NONE is used. One quality uses from; several use fromOrderedList,
     * keeping the list order as preference. An empty list throws before any selector is built.
     */
    fun applyQualitySelector(id: Long?, fallbackId: Long?, list: MutableList<*>) {
        val manager = (delegate as e0_2)
        val fallback: FallbackStrategy?
        if (fallbackId == null) {
            fallback = null
        } else {
            fallback = manager.f(fallbackId) as FallbackStrategy?
            Objects.requireNonNull(fallback)
        }
        val qualities = ArrayList<Quality>()
        for (data in list as MutableList<a0_2>) {
            qualities.add(mapQuality(data.a))
        }
        val hasFallback = fallback != null
        if (qualities.size == 0) {
            throw IllegalArgumentException("List of at least one Quality must be supplied to create QualitySelector.")
        }
        val selector: QualitySelector
        if (qualities.size == 1) {
            val quality: Quality = qualities[0]
            selector = if (hasFallback) QualitySelector.from(quality, fallback) else QualitySelector.from(quality, FallbackStrategy.NONE)
        } else {
            selector = if (hasFallback) QualitySelector.fromOrderedList(qualities, fallback) else QualitySelector.fromOrderedList(qualities, FallbackStrategy.NONE)
        }
        manager.a(id, selector)
    }

    /**
     * For image MIME types the first argument is 4 when the type is decodable on this SDK and 1
     * otherwise; non-images get 0. AVIF needs SDK 34 and HEIC/HEIF need SDK 26, while JPEG, WebP,
     * BMP and PNG always pass. For example, image/heic on SDK 25 falls through to 1.
     */
    fun getImageFormatSupport(format: Format): Int {
        val mimeType: String? = format.sampleMimeType
        if (mimeType == null || !MimeTypes.isImage(mimeType)) {
            return Capabilities.create(0, 0, 0, 0)
        }
        val initialSdkInt = Build.VERSION.SDK_INT
        val sampleMimeType = format.sampleMimeType
        val sdkInt = Build.VERSION.SDK_INT
        when (sampleMimeType) {
            "image/avif" -> if (sdkInt >= 34) return Capabilities.create(4, 0, 0, 0)
            "image/heic", "image/heif" -> if (sdkInt >= 26) return Capabilities.create(4, 0, 0, 0)
            "image/jpeg", "image/webp", "image/bmp", "image/png" -> return Capabilities.create(4, 0, 0, 0)
        }
        return Capabilities.create(1, 0, 0, 0)
    }

    /**
     * Looks up the camera info by id and checks that the mapped quality is in Quality.QUALITIES.
     * It then reads the width e and height f of the default video profile for that quality in SDR.
     * The result carries the width in a and the height in b.
     */
    fun queryResolution(id: Long?, quality: Z_2?): W_2? {
        val cameraInfo =
            (delegate as e0_2).f(id) as androidx.camera.core.impl.I_2?
        Objects.requireNonNull(cameraInfo)
        val mapped = mapQuality(quality!!)
        val contains = Quality.QUALITIES.contains(mapped)
        Checks.checkArgument(
            "Invalid quality: $mapped",
            contains
        )
        val defaultSet = Recorder.DEFAULT_SET
        val profiles = RecorderVideoCapabilities(cameraInfo as androidx.camera.core.impl.I_2).getProfiles(
            mapped,
            DynamicRange.SDR
        )
        var size: Size? = null
        if (profiles != null) {
            val videoProfile = profiles.defaultVideoProfile
            size = Size(videoProfile.e, videoProfile.f)
        }
        val width = size!!.width.toLong()
        val height = size.height.toLong()
        val resolution: W_2 = W_2()
        resolution.a = (width)
        resolution.b = (height)
        return resolution
    }

    companion object {
        @JvmStatic
        fun mapQuality(quality: Z_2): Quality {
            return when (quality) {
                Z_2.SD -> Quality.SD
                Z_2.HD -> Quality.HD
                Z_2.FHD -> Quality.FHD
                Z_2.UHD -> Quality.UHD
                Z_2.LOWEST -> Quality.LOWEST
                Z_2.HIGHEST -> Quality.HIGHEST
                else -> throw IllegalArgumentException("VideoQuality $quality is unhandled by QualitySelectorHostApiImpl.")
            }
        }
    }

    /**
     * A non-empty result is converted by the scanner and stored in the shared cache, and only then
     * is cellScanning cleared. A null or empty list is only logged and leaves the flag unchanged.
     */
    override fun onCellInfoResult(list: MutableList<Any?>?) {
        if (!(list == null || !list.isNotEmpty())) {
            LocationLog.info("WifiAndCell", "cell scan success, result size is ${list.size}")
            CellInfoCache.getInstance().let {
                val scanner = delegate as WifiCellScanner
                it.update(scanner.convertCells(list))
                scanner.cellScanning = false
            }
        } else {
            LocationLog.error("WifiAndCell", "cellInfoList is empty")
        }
    }
}
