// Stands in for the media library's playback listener type (named only, no members called).
package media

interface PlaybackListener
