// Stands in for the transport library's transport context (the backend events go to).
package transport

data class TransportContext(val backendName: String)
