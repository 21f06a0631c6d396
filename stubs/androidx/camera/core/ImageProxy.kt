// Stands in for the camera library's image proxy: a camera frame wrapping the platform Image.
package androidx.camera.core

import android.media.Image

interface ImageProxy {
    fun getMediaImage(): Image?
}
