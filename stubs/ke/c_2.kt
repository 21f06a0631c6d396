// Shrunk name of a monitoring event model parser: l keeps a view event's application part as JSON (a plain stand-in for the event model).
package ke

import com.google.gson.JsonObject

object c_2 {
    @JvmStatic fun l(json: JsonObject): JsonObject = json
}
