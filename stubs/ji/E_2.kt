// Shrunk name of a monitoring event model parser: h keeps a view event's container part as JSON (a plain stand-in for the event model).
package ji

import com.google.gson.JsonObject

object E_2 {
    @JvmStatic fun h(json: JsonObject): JsonObject = json
}
