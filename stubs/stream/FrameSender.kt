// Stands in for the camera plugin's frame send: one packed frame, tagged with its format number, to the sink.
package stream

class FrameSender(private val detector: Detector, private val data: Map<String, Any?>, private val format: Int) : Runnable {
    override fun run() {
        detector.sink?.success(data + ("format" to format))
    }
}
