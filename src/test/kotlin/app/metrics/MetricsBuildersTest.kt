/*
 * Calls each MetricsBuilders helper on the platform's metrics builders, then builds the events and
 * checks every field the helpers set. The fields are compared as one list so that a single failure
 * shows all the values.
 */
package app.metrics

import android.media.metrics.PlaybackMetrics
import android.media.metrics.TrackChangeEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MetricsBuildersTest {

    @Test
    fun eachHelperSetsItsField() {
        val track = TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_VIDEO)
        MetricsBuilders.setTrackChangeReason(track, TrackChangeEvent.TRACK_CHANGE_REASON_ADAPTIVE)
        MetricsBuilders.setSampleMimeType(track, "video/avc")
        MetricsBuilders.setChannelCount(track, 6)
        MetricsBuilders.setContainerMimeType(track, "video/mp4")
        MetricsBuilders.setBitrate(track, 800_000)
        MetricsBuilders.setCodecName(track, "c2.avc")
        // Takes no value; the built event reports TRACK_STATE_ON.
        MetricsBuilders.setTrackStateEnabled(track)
        MetricsBuilders.setTrackWidth(track, 1280)
        MetricsBuilders.setTrackHeight(track, 720)
        val e = track.build()
        assertEquals(
            listOf(TrackChangeEvent.TRACK_CHANGE_REASON_ADAPTIVE, "video/avc", 6, "video/mp4", 800_000, "c2.avc", TrackChangeEvent.TRACK_STATE_ON, 1280, 720),
            listOf(e.trackChangeReason, e.sampleMimeType, e.channelCount, e.containerMimeType, e.bitrate, e.codecName, e.trackState, e.width, e.height),
        )

        val builder = PlaybackMetrics.Builder()
        // withPlayerName hands back what withPlayerVersion takes, so the two calls chain. Neither
        // takes a value, and they set the fixed name and version checked below.
        MetricsBuilders.withPlayerVersion(MetricsBuilders.withPlayerName(builder))
        MetricsBuilders.setAudioUnderrunCount(builder, 3)
        MetricsBuilders.setDrmType(builder, PlaybackMetrics.DRM_TYPE_WIDEVINE_L1)
        // The underrun count and DRM type come back as they were passed.
        val m = builder.build()
        assertEquals(listOf("AndroidXMedia3", "1.4.1", 3, PlaybackMetrics.DRM_TYPE_WIDEVINE_L1),
            listOf(m.playerName, m.playerVersion, m.audioUnderrunCount, m.drmType))
    }
}
