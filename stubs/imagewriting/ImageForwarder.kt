// Stands in for the camera library's image-writer forwarder: its lock, closed flag, timestamp override and writer.
package imagewriting

import android.media.Image

class ImageForwarder(val imageWriter: ImageQueue) {
    val lock = Any()
    var closed = false
    var overrideTimestamp = false
    /** -1 when no override timestamp is set. */
    var timestamp = -1L

    /** The device image writer's input queue. */
    fun interface ImageQueue {
        fun queueInputImage(image: Image)
    }
}
