// Stands in for the camera library's video qualities, quality selector, fallback strategy, recorder defaults and per-camera video profiles.
package videocapture

import android.util.Size
import androidx.camera.core.impl.I_2
import cameracore.DynamicRange

/**
 * This is an enum here, while CameraX's Quality is a class with constant instances.
 */
enum class Quality {
    SD, HD, FHD, UHD, LOWEST, HIGHEST;

    companion object {
        @JvmField val QUALITIES = entries.toList()
    }
}

class FallbackStrategy {
    companion object {
        @JvmField val NONE = FallbackStrategy()
    }
}

class QualitySelector private constructor(val qualities: List<Quality>, val fallbackStrategy: FallbackStrategy) {
    companion object {
        @JvmStatic
        fun from(quality: Quality, fallback: FallbackStrategy) = QualitySelector(listOf(quality), fallback)

        @JvmStatic
        fun fromOrderedList(qualities: List<Quality>, fallback: FallbackStrategy): QualitySelector {
            require(qualities.isNotEmpty()) { "Quality list cannot be empty" }
            return QualitySelector(qualities.toList(), fallback)
        }
    }
}

object Recorder {
    /**
     * This stub falls back with FallbackStrategy.NONE, while CameraX's default Recorder selector
     * uses higherQualityOrLowerThan(FHD).
     */
    @JvmField val DEFAULT_SET = QualitySelector.fromOrderedList(listOf(Quality.FHD, Quality.HD, Quality.SD), FallbackStrategy.NONE)
}

class VideoProfile(val e: Int, val f: Int)

class EncoderProfiles(val defaultVideoProfile: VideoProfile)

class RecorderVideoCapabilities(private val cameraInfo: I_2) {
    /** The camera's profile for [quality]; HIGHEST and LOWEST pick its largest and smallest size. */
    fun getProfiles(quality: Quality, dynamicRange: DynamicRange): EncoderProfiles? {
        val sizes = cameraInfo.videoSizes
        val size: Size = when (quality) {
            Quality.HIGHEST -> sizes.values.maxByOrNull { it.width * it.height }
            Quality.LOWEST -> sizes.values.minByOrNull { it.width * it.height }
            else -> sizes[quality]
        } ?: return null
        return EncoderProfiles(VideoProfile(size.width, size.height))
    }
}
