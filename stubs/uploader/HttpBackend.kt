// Stands in for the transport library's HTTP backend: decorate adds the backend's metadata to an event before it is stored.
package uploader

import transport.EventRecord

class HttpBackend(private val metadata: Map<String, String>) {
    fun decorate(record: EventRecord) = record.copy(metadata = record.metadata + metadata)
}
