// Stands in for the media player's MIME type helpers.
package media

object MimeTypes {
    @JvmStatic
    fun isImage(mimeType: String?) = mimeType?.substringBefore('/') == "image"
}
