// Stands in for the transport library's log response: the server's next-request delay, read from JSON.
package protocol

import org.json.JSONObject
import java.io.Reader

class LogResponse(val nextRequestMillis: Long) {
    companion object {
        fun fromJson(reader: Reader) = LogResponse(JSONObject(reader.readText()).optLong("nextRequestWaitMillis"))
    }
}
