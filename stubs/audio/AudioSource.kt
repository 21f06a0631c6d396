// Stands in for the camera library's audio source (a device): its executor and release.
package audio

import java.util.concurrent.Executor

class AudioSource(val executor: Executor) {
    var released = false
        private set

    fun release() {
        released = true
    }
}
