/*
 * A download task as the Dart side knows it: its id, the URL it fetches and the file it saves to. toJsonMap gives the
 * fields under the names the Dart side reads.
 */
package app.download

class DownloadTask(val taskId: String, val url: String, val filename: String) {
    fun toJsonMap(): Map<String, Any?> = mapOf("taskId" to taskId, "url" to url, "filename" to filename)
}
