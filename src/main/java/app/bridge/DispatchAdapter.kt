/*
 * Routes many unrelated callbacks through one class, where the constructor's kind number chooses
 * which branch runs and target is cast to whatever object that branch needs. Interfaces with a
 * single behaviour ignore kind; multi-branch methods such as onImageAvailable, runDatabaseTask,
 * construct and completeFuture switch on it, so a caller must pair each kind with a matching
 * target type or the casts throw ClassCastException. Some branches build further instances of this
 * class: the expired-event cleanup passes one with kind 25 as its cursor callback, so applyTo runs
 * inside that branch's open transaction. The database branches always wrap their reads and writes
 * in a transaction that ends in a finally block.
 */
package app.bridge

import android.content.ClipData
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.camera.core.impl.ImageReaderProxy

import app.vision.CaptureException
import app.vision.ImageReaderTracker

import com.google.common.util.concurrent.AsyncFunction
import audio.AudioSource
import builders.MetricsBuilder
import capture.CaptureHandler
import cct.CctBackend
import cct.HttpRequest

import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.huawei.location.lite.common.util.filedownload.e_2
import com.tractian.app.MainActivity

import com.google.common.util.concurrent.ListenableFuture
import contentinfo.CompatContentInfoBuilder
import contentinfo.ContentInfoBuilder
import contentinfo.ContentReceivers
import contentinfo.PlatformContentInfoBuilder
import encoding.EncodingException
import eventstore.EventStore
import eventstore.StoreFunction
import executors.SharedExecutors
import extractor.PositionMapper
import extractor.StreamInfo
import futures.FutureCompleter
import futures.FutureResolver
import gsonreflect.ReflectionSupport
import imagewriting.ImageForwarder
import immutables.ReadOnlyList
import immutables.ReadOnlyLists
import inputcompat.InputContentInfoHolder
import inputcontent.InputContentInfoImpl
import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonEncoderContext
import keyevents.KeyEventResponder
import media.TrackGroup
import mediautil.MediaMath
import metrics.ClientMetricsReport
import metrics.DropReason
import observers.ApplyObserver
import pipeline.CaptureErrorInfo
import pipeline.CaptureRequestInfo
import io.flutter.plugin.common.MethodCall
import platformchannel.ReplyCallback
import io.flutter.plugin.common.MethodChannel
import processing.CompletionTask
import processing.DeferredTask
import processing.SettableFutureHolder
import processing.SurfaceOutputImpl
import protocol.LogResponse
import queries.QueryFunction
import requests.RequestCompleteListener
import shared.LocationLog
import snapshots.SnapshotGlobals
import sync.CriticalSection
import trackselection.SelectedTrackInfo
import trackselection.SelectionParameters
import trackselection.TrackInfoFactory
import translog.TransportLog
import transforms.Transformer
import transport.TransportContext
import upload.Uploader
import upload.WorkInitializer
import vdr.VdrFileManager
import viewmatch.ViewFilter

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared implementation of several callbacks: [kind] selects the behaviour and
 * [target] is the object that behaviour acts on.
 */
class DispatchAdapter(val target: Any?, val kind: Int) : FutureResolver, ImageReaderProxy.OnImageAvailableListener,
    ReplyCallback, TrackInfoFactory, e_2, MethodChannel.MethodCallHandler, PositionMapper, ViewFilter, AsyncFunction<Any?, Any?>, CriticalSection,
    StoreFunction, ObjectConstructor<Any?> {

    /**
     * Fixes kind at 20 for an apply observer, which registerCallback later casts target back to
     * and removes from the shared observer list.
     */
    constructor(observer: ApplyObserver) : this(observer as kotlin.jvm.internal.m_2, 20)

    override fun onKeyEventResult(reply: Any?) {
        // A missing reply or a JSON error leaves handled false, so the responder is still
        // answered, with "not handled".
        var handled = false
        if (reply != null) {
            try {
                handled = (reply as JSONObject).getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
            }
        }
        ((target as io.intercom.android.sdk.activities.a_2).b as KeyEventResponder).respond(handled)
    }

    /**
     * Returns true on the first class the view is an instance of, and false for an empty array or
     * when no class matches.
     */
    override fun matchesAnyClass(view: View): Boolean {
        var index = 0
        val classes = target as Array<Class<*>>
        while (index < classes.size) {
            if (classes[index].isInstance(view)) return true
            index++
        }
        return false
    }

    /**
     * Delegates to the target transformer; a result that is not a ListenableFuture throws
     * ClassCastException here.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        return (target as Transformer).invoke(input) as ListenableFuture<Any?>
    }

    /**
     * Builds one SelectedTrackInfo per track in the group, in track order, so supports must hold
     * at least trackGroup.length entries or the index read throws.
     */
    override fun buildSegments(rendererIndex: Int, trackGroup: TrackGroup, supports: IntArray): ReadOnlyList {
        val builder = ReadOnlyLists.builder()
        var trackIndex = 0
        while (trackIndex < trackGroup.length) {
            val support = supports[trackIndex]
            val parameters = target as SelectionParameters
            builder.add(SelectedTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, support))
            trackIndex++
        }
        return builder.build()
    }

    /**
     * Returns true to accept the download when no version is stored, or when the server version
     * compares greater than the stored one; with both equal, compareTo gives 0 and the result is
     * false.
     */
    override fun c(bean: DownLoadFileBean): Boolean {
        val manager = target as VdrFileManager
        val version = bean.fileAccessInfo.version
        if (VdrFileManager.hasStoredVersion()) {
            val versionNumSp = manager.versionNumSp
            LocationLog.e("VdrFileManager",
                "versionNumFromServer is: $version, versionNumSp is: $versionNumSp")
            if (version.compareTo(versionNumSp) <= 0) {
                return false
            }
        }
        return true
    }

    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            5 -> {
                val tracker = target as ImageReaderTracker
                // The pending count is raised under the tracker's lock before onImageReady runs,
                // so the count already includes this image when the tracker handles it.
                synchronized(tracker.lock) { tracker.pendingCount++ }
                tracker.onImageReady(imageReader)
            }
            6 -> {
                val handler = target as CaptureHandler
                try {
                    // A null image and an IllegalStateException are both reported as a capture
                    // error for the current request; with no current request nothing is reported.
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        handler.onImageCaptured(image)
                    } else {
                        val request = handler.currentRequest as CaptureRequestInfo?
                        if (request != null) {
                            val requestId = request.requestId
                            val error = CaptureException("Failed to acquire latest image", null)
                            handler.onCaptureError(CaptureErrorInfo(requestId, error))
                        }
                    }
                } catch (e: IllegalStateException) {
                    val request = handler.currentRequest as CaptureRequestInfo?
                    if (request != null) {
                        val error = CaptureException("Failed to acquire latest image", e)
                        handler.onCaptureError(CaptureErrorInfo(request.requestId, error))
                    }
                }
            }
            else -> {
                val forwarder = target as ImageForwarder
                // Holding the forwarder's lock keeps closing from racing with the queueing, and
                // once the forwarder is closed new frames are not acquired at all.
                synchronized(forwarder.lock) {
                    if (!forwarder.closed) {
                        val frame = imageReader.acquireNextImage()
                        if (frame != null) {
                            val image = frame.getMediaImage()
                            if (image != null) {
                                if (forwarder.overrideTimestamp) {
                                    val timestamp = forwarder.timestamp
                                    // -1 marks that no override timestamp is set, so the image
                                    // keeps its own timestamp.
                                    if (timestamp != -1L) image.timestamp = timestamp
                                }
                                forwarder.imageWriter.queueInputImage(image)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun runDatabaseTask(): Any? {
        return when (kind) {
            21 -> {
                val store = target as EventStore
                // The builder starts with an empty entry list and blank namespace; DeferredTask
                // (kind 8) fills it and the map from the cursor rows to produce the report.
                val builder = MetricsBuilder(8, false)
                builder.timeWindow = null
                builder.entries = ArrayList()
                builder.globalState = null
                builder.namespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    val report = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        DeferredTask(store, map, builder, 8)
                    ) as ClientMetricsReport
                    // Marked successful only after the report is built, so an exception from the
                    // cursor callback rolls the transaction back.
                    database.setTransactionSuccessful()
                    report
                } finally {
                    database.endTransaction()
                }
            }
            22 -> {
                val store = target as EventStore
                // Events older than now minus the maximum age are expired; for example, a clock of
                // 1,000,000 ms and a max age of 600,000 ms give a cutoff of 400,000.
                val cutoff = store.clock.getTime() - store.config.maxEventAge
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    val selectionArgs = arrayOf(cutoff.toString())
                    // Counts expired events per transport and records them as dropped (through
                    // applyTo, kind 25) before deleting them, inside the same transaction so the
                    // recorded counts match the deleted rows.
                    EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            selectionArgs
                        ),
                        DispatchAdapter(store, 25)
                    )
                    val deleted = database.delete("events", "timestamp_ms < ?", selectionArgs)
                    database.setTransactionSuccessful()
                    // The branch result is the number of rows deleted from events.
                    deleted
                } finally {
                    database.endTransaction()
                }
            }
            23 -> {
                val store = (target as Uploader).eventStore as EventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event counters and stamping the upload time in one
                    // transaction means the counters are never reset without the time also being
                    // recorded.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                                store.clock.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            else -> {
                val initializer = target as WorkInitializer
                @Suppress("UNCHECKED_CAST")
                val contexts = (initializer.store as EventStore).inTransaction(QueryFunction(16)) as Iterable<TransportContext>
                for (context in contexts) {
                    initializer.scheduler.schedule(context, 1, false)
                }
                null
            }
        }
    }

    override fun clampPosition(timeUs: Long): Long {
        val info = target as StreamInfo
        // Converts microseconds to a sample index, then clamps it to the valid range; for example,
        // 2,000,000 µs at 44,100 Hz gives 88,200, and with 1,000 total samples the result is 999.
        return MediaMath.constrainValue(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    /**
     * Posts the gzip-compressed JSON body and turns the outcome into a status code, an optional
     * redirect URL and the server's next-request delay.
     */
    @Throws(IOException::class)
    fun postLogRequest(request: Any?): BackendResponse {
        val httpRequest = request as HttpRequest
        val backend = target as CctBackend

        val url = httpRequest.url
        val tag = TransportLog.getTag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = httpRequest.url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 responses reach the caller
        // with their Location URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = httpRequest.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Only failures while connecting or writing the body are mapped to fixed codes; an
        // IOException raised later while reading the response propagates to the caller.
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val encoder = backend.dataEncoder
                    val body = httpRequest.body
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    val config = encoder.config as JsonEncoderConfig
                    val context = JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders,
                        config.fallbackEncoder, config.ignoreNullValues)
                    context.add(body)
                    context.close()
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }
        val responseCode = connection.responseCode
        val statusTag = TransportLog.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.logDebug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.logDebug("CctTransportBackend", "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding"))
        // A 200 response has its body parsed for the next-request delay, any other non-redirect
        // code is returned with no URL and a zero delay, and a 301, 302 or 307 falls through to
        // the Location header below.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return BackendResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use { decoded ->
                    val nextRequestMillis = LogResponse.fromJson(
                        BufferedReader(InputStreamReader(decoded))).nextRequestMillis
                    return BackendResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        val headerField = connection.getHeaderField("Location")
        return BackendResponse(responseCode, URL(headerField), 0L)
    }

    override fun construct(): Any? {
        return when (kind) {
            28 -> {
                val constructor = target as Constructor<*>
                try {
                    // Calls the no-argument constructor; an InvocationTargetException is rethrown
                    // with its cause, so the caller sees the constructor's own failure.
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor)
                            + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(constructor)
                            + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    // Static read kept for its class-initialization side effect.
                    ReflectionSupport.helper
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e)
                }
            }
            else -> {
                val type = target as Class<*>
                try {
                    // Creates the instance without running any constructor, so its fields keep
                    // their default values; any failure becomes a RuntimeException that names the
                    // type.
                    UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e)
                }
            }
        }
    }

    fun registerCallback() {
        val observer = target as kotlin.jvm.internal.m_2
        synchronized(SnapshotGlobals.lock) {
            // minus returns a new list without the first occurrence of the observer, and the
            // shared field is replaced under the lock rather than modified in place.
            SnapshotGlobals.applyObservers = (SnapshotGlobals.applyObservers as Iterable<Any?>).minus(observer)
        }
    }

    fun onCommitContent(inputContentInfo: InputContentInfoHolder, flags: Int, opts: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var extras: Bundle? = opts
        // On API 25 and above, when the low flag bit is set, read permission is requested first;
        // if the request fails, the content is refused and false is returned.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.impl as InputContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (inputContentInfo.impl as InputContentInfoImpl).getInputContentInfo() as Parcelable
            // Copies the caller's bundle instead of editing it before adding the content info.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val info = inputContentInfo.impl as InputContentInfoImpl
        val data = ClipData(info.description, ClipData.Item(info.getContentUri()))
        // API 31 and above use the platform content info builder; older versions fill the
        // compatibility builder's fields directly.
        val builder: ContentInfoBuilder = if (sdkInt >= 31) {
            PlatformContentInfoBuilder(data, 2)
        } else {
            CompatContentInfoBuilder().also {
                it.clip = data
                it.source = 2
            }
        }
        builder.setLinkUri(info.getLinkUri())
        builder.setExtras(extras)
        val content = builder.build()
        // Reports success only when the receiver consumed all of the content, that is, when
        // nothing is returned as left over.
        return ContentReceivers.performReceiveContent(target as androidx.appcompat.widget.w_2, content) == null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val method = call.method
        if (method != null) {
            var flag = false
            val activity = target as MainActivity
            when (method) {
                "getPlatformArgument" -> {
                    val name = call.argument("name") as String?
                    val extras = activity.intent.extras
                    // A missing extras bundle or missing key yields an empty string rather than
                    // null.
                    val value = extras?.getString(name) ?: ""
                    (result as MethodChannel.Result).success(value)
                }
                "openAppSettings" -> {
                    // asAnotherTask defaults to false when absent; a missing or unrecognised type
                    // falls through to notImplemented.
                    val asAnotherTask = call.argument("asAnotherTask") as Boolean?
                    if (asAnotherTask != null) {
                        flag = asAnotherTask
                    }
                    when (call.argument("type") as String?) {
                        "generalAppSettings" -> {
                            activity.openGeneralAppSettings(result as MethodChannel.Result, flag)
                            return
                        }
                        "date" -> {
                            activity.openSettings("android.settings.DATE_SETTINGS", result as MethodChannel.Result, flag)
                            return
                        }
                        "generalSettings" -> {
                            activity.openSettings("android.settings.SETTINGS", result as MethodChannel.Result, flag)
                            return
                        }
                    }
                    (result as MethodChannel.Result).notImplemented()
                }
                "isSamsungKeyboard" -> {
                    val inputMethod = Settings.Secure.getString(activity.contentResolver, "default_input_method")
                    if (inputMethod != null) {
                        // Matches on a lower-cased copy of the default input method id using the
                        // root locale, so the check does not depend on the device language; a null
                        // setting leaves the result false.
                        val lowerCased = inputMethod.lowercase(Locale.ROOT)
                        flag = lowerCased.contains("samsung", false)
                    }
                    (result as MethodChannel.Result).success(flag)
                }
            }
        }
    }

    /**
     * Each branch stores the completer, or passes it on, and returns a label string that describes
     * the future.
     */
    override fun completeFuture(completer: FutureCompleter): Any? {
        return when (kind) {
            1 -> {
                val listener = target as RequestCompleteListener
                listener.completer = completer
                "RequestCompleteListener[$listener]"
            }
            10 -> {
                val holder = target as SettableFutureHolder
                holder.completer = completer
                "SettableFuture hashCode: " + holder.hashCode()
            }
            11 -> {
                (target as SurfaceOutputImpl).closeCompleter = completer
                "SurfaceOutputImpl close future complete"
            }
            26 -> {
                val fetcher = target as io.sentry.internal.debugmeta.c_2
                // The completer is handed to a CompletionTask on the shared executor, so the
                // future completes asynchronously rather than inside this call.
                SharedExecutors.sharedExecutor().execute(CompletionTask(20, fetcher, completer))
                "$fetcher [fetch@${SystemClock.uptimeMillis()}]"
            }
            else -> {
                val source = target as AudioSource
                // As with the fetcher, completion runs later on the audio source's own executor,
                // which is given the completer.
                source.executor.execute(CompletionTask(25, source, completer))
                "AudioSource-release"
            }
        }
    }

    /**
     * Reads each row as (count, transport name), matching the column order of the grouped expiry
     * query, and records that many events as dropped because they are too old.
     */
    override fun applyTo(input: Any?): Any? {
        val cursor = input as Cursor
        val store = target as EventStore
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val transportName = cursor.getString(1)
            store.recordDroppedEvent(count, DropReason.MESSAGE_TOO_OLD, transportName)
        }
        return null
    }
}
