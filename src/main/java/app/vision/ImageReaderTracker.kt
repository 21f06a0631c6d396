/*
 * Tracks the images an image reader has signalled: each signal raises pendingCount under lock, and
 * onImageReady takes that many images from the reader, handing each to the consumer.
 */
package app.vision

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy

class ImageReaderTracker(private val consumer: (ImageProxy) -> Unit) {
    val lock = Any()
    var pendingCount = 0

    fun onImageReady(reader: ImageReaderProxy) {
        while (true) {
            synchronized(lock) {
                if (pendingCount == 0) return
                pendingCount--
            }
            consumer(reader.acquireNextImage() ?: return)
        }
    }
}
