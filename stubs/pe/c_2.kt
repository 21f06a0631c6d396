// Shrunk name of a monitoring event model parser: m keeps a view event's privacy part as JSON (a plain stand-in for the event model).
package pe

import com.google.gson.JsonObject

object c_2 {
    @JvmStatic fun m(json: JsonObject): JsonObject = json
}
