// Shrunk name of a monitoring event model parser: i keeps a view event's _dd part as JSON (a plain stand-in for the event model).
package me

import com.google.gson.JsonObject

object e_2 {
    @JvmStatic fun i(json: JsonObject): JsonObject = json
}
