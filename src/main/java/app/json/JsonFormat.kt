/*
 * JSON input to decode, from a reader. JsonReading.decode parses it and hands the tree to a deserializer.
 */
package app.json

import app.serialization.Deserializer
import com.google.gson.JsonParser
import java.io.Reader

class JsonFormat(val source: Reader)

object JsonReading {
    fun decode(format: JsonFormat, deserializer: Deserializer): Any? = deserializer.deserialize(JsonParser.parseReader(format.source))
}
