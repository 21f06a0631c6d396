// Shrunk name of a monitoring event model parser: h keeps a view event's session part as JSON (a plain stand-in for the event model).
package qe

import com.google.gson.JsonObject

object f_2 {
    @JvmStatic fun h(json: JsonObject): JsonObject = json
}
