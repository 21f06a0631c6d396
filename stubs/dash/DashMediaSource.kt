// Stands in for the player's DASH source: manifest state, event dispatcher, retry policy, loader (processManifest only marks; timelines are the player's).
package dash

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import loadevents.LoadEventInfo
import manifest.DashManifest
import media.Format
import upstream.DataSource
import upstream.Loader
import upstream.LoaderCallback
import upstream.ParsingLoadable

/**
 * Holds the DASH source's manifest-loading state; loads begin in startLoadingManifest, and each
 * time-offset outcome ends in processManifest.
 */
class DashMediaSource(
    @Volatile var manifestUri: Uri,
    val dataSource: DataSource = DataSource(),
    val loader: Loader = Loader(),
    val loadErrorHandlingPolicy: LoadErrorHandlingPolicy = LoadErrorHandlingPolicy(),
) {
    val manifestEventDispatcher = EventDispatcher()
    val handler = Handler(Looper.myLooper()!!)
    val manifestUriLock = Any()
    var manifestCallback: LoaderCallback? = null
    var manifestParser: ParsingLoadable.Parser? = null
    val refreshManifestRunnable = Runnable { startLoadingManifest() }

    var manifest: DashManifest? = null
    var processedManifest: DashManifest? = null
        private set
    var expiredManifestPublishTimeUs = -9223372036854775807L
    var staleManifestReloadAttempt = 0
    var manifestFatalError: IOException? = null
    var manifestLoadPending = false
    var manifestLoadStartTimestampMs = 0L
    var manifestLoadEndTimestampMs = 0L
    var firstPeriodId = 0
    var elapsedRealtimeOffsetMs = -9223372036854775807L

    /**
     * Unlike ExoPlayer, which first drops a pending refresh, stops on a fatal error, defers while
     * a load runs and reads the URI under manifestUriLock, this starts a load at once.
     */
    fun startLoadingManifest() {
        val loadable = ParsingLoadable(dataSource, manifestUri, 4, manifestParser!!)
        loader.startLoading(loadable, manifestCallback!!, loadErrorHandlingPolicy.getMinimumLoadableRetryCount(4))
    }

    fun processManifest(scheduleRefresh: Boolean) {
        processedManifest = manifest
    }

    /** No NTP here: the device clock stands for the server's. */
    fun loadNtpTimeOffset() {
        elapsedRealtimeOffsetMs = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        processManifest(true)
    }

    fun onUtcTimestampResolved(loadable: ParsingLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        manifestEventDispatcher.loadCompleted(LoadEventInfo(loadDurationMs), loadable.type)
        elapsedRealtimeOffsetMs = (loadable.result as Long) - elapsedRealtimeMs
        processManifest(true)
    }

    fun onUtcTimestampResolutionError(error: IOException) {
        Log.e("DashMediaSource", "Failed to resolve time offset.", error)
        processManifest(true)
    }

    /**
     * ExoPlayer also tells the retry policy that the load task concluded here; this stub skips
     * that.
     */
    fun onLoadCanceled(loadable: ParsingLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        manifestEventDispatcher.loadCanceled(LoadEventInfo(loadDurationMs), loadable.type)
    }
}

/** Hands load events to its listeners. */
class EventDispatcher {
    fun interface Listener {
        fun onEvent(event: String, info: LoadEventInfo, dataType: Int, error: IOException?, wasCanceled: Boolean)
    }

    val listeners = CopyOnWriteArrayList<Listener>()

    private fun emit(event: String, info: LoadEventInfo, dataType: Int, error: IOException? = null, wasCanceled: Boolean = false) =
        listeners.forEach { it.onEvent(event, info, dataType, error, wasCanceled) }

    fun loadStarted(
        info: LoadEventInfo, dataType: Int, trackType: Int, format: Format?, selectionReason: Int,
        selectionData: Any?, mediaStartTimeUs: Long, mediaEndTimeUs: Long,
    ) = emit("started", info, dataType)

    fun loadCompleted(info: LoadEventInfo, dataType: Int) = emit("completed", info, dataType)
    fun loadCanceled(info: LoadEventInfo, dataType: Int) = emit("canceled", info, dataType)
    fun loadError(info: LoadEventInfo, dataType: Int, error: IOException?, wasCanceled: Boolean) =
        emit("error", info, dataType, error, wasCanceled)
}

/** How often a load is retried: the given count, else 6 for live progressive media (type 7) and 3 otherwise. */
class LoadErrorHandlingPolicy(private val minimumLoadableRetryCount: Int = -1) {
    fun getMinimumLoadableRetryCount(dataType: Int) =
        if (minimumLoadableRetryCount != -1) minimumLoadableRetryCount else if (dataType == 7) 6 else 3
}
