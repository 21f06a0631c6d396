// Shrunk name of a monitoring event model parser: k keeps a view event's usr part as JSON (a plain stand-in for the event model).
package qe

import com.google.gson.JsonObject

object e_2 {
    @JvmStatic fun k(json: JsonObject): JsonObject = json
}
