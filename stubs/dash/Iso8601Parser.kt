// Stands in for the DASH source's ISO 8601 response parser: the first line of the body, in epoch ms.
package dash

import android.net.Uri
import java.io.InputStream
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import media.ParserException
import upstream.ParsingLoadable

class Iso8601Parser : ParsingLoadable.Parser {
    override fun parse(uri: Uri, stream: InputStream): Any? {
        val line = stream.bufferedReader().readLine()?.trim() ?: throw ParserException("Empty ISO 8601 body")
        return try {
            OffsetDateTime.parse(line).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            throw ParserException("Invalid ISO 8601: $line", e)
        }
    }
}
