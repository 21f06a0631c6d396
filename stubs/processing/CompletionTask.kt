// Stands in for the camera library's shrunk multi-kind runnable that settles a completer: kind 20 with
// the fetcher's result, kind 25 once the audio source is released.
package processing

import audio.AudioSource
import futures.FutureCompleter

class CompletionTask(private val kind: Int, private val target: Any?, private val completer: FutureCompleter) : Runnable {
    override fun run() {
        try {
            when (kind) {
                20 -> completer.set((target as io.sentry.internal.debugmeta.c_2).fetch())
                else -> {
                    (target as AudioSource).release()
                    completer.set(null)
                }
            }
        } catch (e: Exception) {
            completer.setException(e)
        }
    }
}
