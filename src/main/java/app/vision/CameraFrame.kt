// One camera frame as the camera plugin hands it to an Analyzer: the camera's image (through
// `delegate`), its rotation (through `info`) and its size. Closing it gives the image back.
package app.vision

import android.media.Image

class CameraFrame(image: Image?, rotationDegrees: Int) : AutoCloseable {
    val delegate = Delegate(image)
    val info = Info(rotationDegrees)
    val width: Int = image?.width ?: 0
    val height: Int = image?.height ?: 0

    class Delegate(private val image: Image?) {
        fun mediaImage(): Image? = image
    }

    class Info(private val rotationDegrees: Int) {
        fun rotationDegrees(): Int = rotationDegrees
    }

    override fun close() {
        delegate.mediaImage()?.close()
    }
}
