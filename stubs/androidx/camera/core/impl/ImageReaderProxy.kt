// Stands in for the camera library's image reader proxy (a device image queue) and its availability listener.
package androidx.camera.core.impl

import androidx.camera.core.ImageProxy

interface ImageReaderProxy {
    fun acquireLatestImage(): ImageProxy?
    fun acquireNextImage(): ImageProxy?

    fun interface OnImageAvailableListener {
        fun onImageAvailable(imageReader: ImageReaderProxy)
    }
}
