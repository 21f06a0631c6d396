// Stands in for the transport library's CCT backend (read timeout, data encoder), its HTTP request and
// the encoder whose config holds the JSON encoders.
package cct

import java.net.URL

class CctBackend(val dataEncoder: DataEncoder, val readTimeout: Int)

class DataEncoder(val config: Any)

class HttpRequest(val url: URL, val body: Any?, val apiKey: String?)
