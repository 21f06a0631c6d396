// Stands in for the media library's sample format type (named only, no members called).
package media

class MediaFormat
