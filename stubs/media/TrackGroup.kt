// Stands in for the media library's track group: the formats of one group of tracks.
package media

class TrackGroup(vararg val formats: MediaFormat) {
    val length get() = formats.size
}
