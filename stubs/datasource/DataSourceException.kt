// Stands in for the media player's data source errors: a reason code, and the blocked-cleartext case.
package datasource

import java.io.IOException

open class DataSourceException(val reason: Int, cause: Throwable? = null) : IOException(cause) {
    companion object {
        const val INITIAL_REASON = 2000
    }
}

class CleartextNotPermittedException(uri: String) : IOException("Cleartext HTTP traffic to $uri not permitted")
