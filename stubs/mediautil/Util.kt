// Stands in for the media player's utilities: null-safe equality, xs:dateTime parsing.
package mediautil

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import media.ParserException

object Util {

    @JvmStatic
    fun areEqual(a: Any?, b: Any?) = a == b

    /** An xs:dateTime ("2014-06-19T23:07:42.123Z", with an offset, or without a zone for UTC) in epoch ms. */
    @JvmStatic
    fun parseXsDateTime(value: String?): Long {
        val text = value?.trim() ?: throw ParserException("No date-time")
        return try {
            if (text.endsWith("Z") || Regex("[+-]\\d{2}:\\d{2}$").containsMatchIn(text)) {
                OffsetDateTime.parse(text).toInstant().toEpochMilli()
            } else {
                LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli()
            }
        } catch (e: DateTimeParseException) {
            throw ParserException("Invalid date/time format: $text", e)
        }
    }
}
