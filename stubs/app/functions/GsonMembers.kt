// Shrunk member of Gson used by TaskRunner: d(reader, type) is fromJson(reader, type).
package app.functions

import com.google.gson.Gson
import java.io.Reader
import java.lang.reflect.Type

internal fun Gson.d(reader: Reader, type: Type): Any? = fromJson<Any?>(reader, type)
