/*
 * Launches the notification tap action on the downloader's coroutine scope and blocks on a future
 * that the callback completes, repeating after a delay until an attempt reports true.
 */
package app.download

import android.util.Log
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Retries the notification tap action up to five times with exponential backoff
internal suspend fun intentDownloadRetry(
    downloader: BackgroundDownloader, taskId: String, notificationType: Int
) {
    var retries = 0
    var success = false
    while (retries < 5 && !success) {
        try {
            // If either is null, no attempt runs, but the loop still waits and counts a retry.
            if (BackgroundDownloader.sharedReference != null && downloader.scope != null) {
                val completer = CompletableFuture<Boolean>()
                val callback = FutureCallback(completer)
                downloader.scope?.launch {
                    notificationTapAction(
                        taskId,
                        notificationType,
                        callback
                    )
                }
                // Blocks this thread until the callback completes the future.
                success = completer.join()
            }
        } catch (e: Exception) {
            Log.v("BackgroundDownloader",
                "Exception in handleIntent: $e")
        }
        if (!success) {
            // The wait doubles each time: 100, 200, 400, 800, then 1600 ms.
            delay(100L shl retries)
            retries++
        }
    }
}
