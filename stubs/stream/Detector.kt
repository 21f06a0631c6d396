// Stands in for the camera plugin's frame stream: frames packed in one output format go to a Flutter event sink.
package stream

import app.vision.CameraFrame
import io.flutter.plugin.common.EventChannel
import java.util.concurrent.Executor

class Detector(var sink: EventChannel.EventSink?, val format: OutputFormat, val executor: Executor) {
    /** Wall-clock milliseconds of the last frame dispatched. */
    var lastFrameTime = 0L

    /** In the order of the format numbers that FrameSender tags each message with. */
    enum class OutputFormat { FULL_JPEG, LUMINANCE_ONLY, FULL_YUV, MEDIA_IMAGE }

    fun metadata(frame: CameraFrame): MutableMap<String, Any?> = mutableMapOf(
        "width" to frame.width,
        "height" to frame.height,
        "rotation" to frame.info.rotationDegrees(),
    )

    companion object {
        /** A copy of each plane's bytes with its strides, so the frame can be closed before sending. */
        fun planes(frame: CameraFrame): List<Map<String, Any>> = frame.delegate.mediaImage()!!.planes.map { plane ->
            val buffer = plane.buffer.duplicate().apply { rewind() }
            mapOf(
                "bytes" to ByteArray(buffer.remaining()).also { buffer.get(it) },
                "rowStride" to plane.rowStride,
                "pixelStride" to plane.pixelStride,
            )
        }

        fun cropRect(frame: CameraFrame): Map<String, Int> = frame.delegate.mediaImage()!!.cropRect.let {
            mapOf("left" to it.left, "top" to it.top, "right" to it.right, "bottom" to it.bottom)
        }
    }
}
