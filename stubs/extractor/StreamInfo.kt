// Stands in for the media extractor's stream metadata and its time-to-sample mapper.
package extractor

class StreamInfo(val sampleRate: Int, val totalSamples: Long)

fun interface PositionMapper {
    fun clampPosition(timeUs: Long): Long
}
