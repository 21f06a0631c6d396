// Receives the camera's frames one at a time; the camera sends the next only after a frame is closed.
package app.vision

fun interface Analyzer {
    fun analyze(imageProxy: CameraFrame)
}
