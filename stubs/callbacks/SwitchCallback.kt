// Stands in for a shrunk multi-kind loader callback; mode 19 resolves the DASH source's server clock from a timing load.
package callbacks

import dash.DashMediaSource
import java.io.IOException
import upstream.LoadErrorAction
import upstream.Loadable
import upstream.Loader
import upstream.LoaderCallback
import upstream.ParsingLoadable

/**
 * mode is never read: each load is handled as mode 19's timing load on the DASH source.
 */
class SwitchCallback(private val target: Any?, private val mode: Int) : LoaderCallback {
    override fun onLoadCompleted(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long) =
        (target as DashMediaSource).onUtcTimestampResolved(loadable as ParsingLoadable, elapsedRealtimeMs, loadDurationMs)

    override fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) =
        (target as DashMediaSource).onLoadCanceled(loadable as ParsingLoadable, elapsedRealtimeMs, loadDurationMs)

    override fun onLoadError(loadable: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException?, errorCount: Int): LoadErrorAction? {
        (target as DashMediaSource).onUtcTimestampResolutionError(error!!)
        return Loader.DONT_RETRY
    }
}
