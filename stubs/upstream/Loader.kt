// Stands in for the media player's upstream loader: runs a Loadable on its executor, answers on the caller's looper, retries as told.
package upstream

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors

interface Loadable {
    fun load()
}

interface LoaderCallback {
    fun onLoadCompleted(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long)
    fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean)
    fun onLoadError(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException?, errorCount: Int): LoadErrorAction?
}

/** type 0 retries, 1 retries with a reset count, 2 stops, 3 stops fatally. */
class LoadErrorAction(val type: Int, val retryDelayMs: Long, val resetErrorCount: Boolean) {
    fun isRetry() = type == 0 || type == 1
}

class UnexpectedLoaderException(cause: Throwable) : IOException(cause)

class Loader(private val executor: Executor = Executors.newSingleThreadExecutor()) {

    /** Starts the load and returns the start time; the callback runs on this thread's looper. */
    fun startLoading(loadable: Loadable, callback: LoaderCallback, defaultMinRetryCount: Int): Long {
        val start = SystemClock.elapsedRealtime()
        load(loadable, callback, Handler(Looper.myLooper()!!), start, 1)
        return start
    }

    private fun load(loadable: Loadable, callback: LoaderCallback, handler: Handler, start: Long, errorCount: Int) {
        executor.execute {
            val error = try {
                loadable.load(); null
            } catch (e: IOException) {
                e
            } catch (e: Exception) {
                UnexpectedLoaderException(e)
            }
            handler.post {
                val now = SystemClock.elapsedRealtime()
                if (error == null) {
                    callback.onLoadCompleted(loadable, now, now - start)
                } else {
                    val action = callback.onLoadError(loadable, now, now - start, error, errorCount)
                    if (action != null && action.isRetry()) {
                        val next = if (action.resetErrorCount) 1 else errorCount + 1
                        handler.postDelayed({ load(loadable, callback, handler, start, next) }, action.retryDelayMs)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField val DONT_RETRY = LoadErrorAction(2, -9223372036854775807L, false)
        @JvmField val DONT_RETRY_FATAL = LoadErrorAction(3, -9223372036854775807L, false)
    }
}

class DataSpec(val uri: Uri)

/** Opens a URI over the network; remembers the URI it ended at (after redirects). */
open class DataSource {
    var lastOpenedUri: Uri = Uri.EMPTY
        protected set

    open fun open(uri: Uri): InputStream {
        val connection = URL(uri.toString()).openConnection()
        val stream = connection.getInputStream()
        lastOpenedUri = Uri.parse(connection.url.toString())
        return stream
    }
}

/** Loads a URI through its own view of the upstream source and parses the body into [result]. */
class ParsingLoadable(upstream: DataSource, uri: Uri, val type: Int, private val parser: Parser) : Loadable {
    fun interface Parser {
        fun parse(uri: Uri, stream: InputStream): Any?
    }

    val loadTaskId = loadevents.LoadEventInfo.newId()
    val dataSpec = DataSpec(uri)
    val dataSource = object : DataSource() {
        override fun open(uri: Uri) = upstream.open(uri).also { lastOpenedUri = upstream.lastOpenedUri }
    }

    @Volatile
    var result: Any? = null
        private set

    override fun load() {
        dataSource.open(dataSpec.uri).use { result = parser.parse(dataSource.lastOpenedUri, it) }
    }
}
