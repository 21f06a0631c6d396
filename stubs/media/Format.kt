// Stands in for the media player's track format (only the sample MIME type is read).
package media

class Format(val sampleMimeType: String?)
