// Shrunk name of a monitoring event model parser: l keeps a view event's context or feature_flags part as JSON (a plain stand-in for the event model).
package me

import com.google.gson.JsonObject

object b_2 {
    @JvmStatic fun l(json: JsonObject): JsonObject = json
}
