// Stands in for the media library's load data record (no member called).
package playback

class MediaLoadData
