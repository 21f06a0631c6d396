// Stands in for the monitoring event model's JSON parsers (the cellular part of connectivity).
package parsing

import com.google.gson.JsonObject
import model.Cellular

object JsonParsers {
    fun parseCellular(json: JsonObject): Cellular =
        Cellular(json.get("technology")?.asString, json.get("carrier_name")?.asString)
    /** A container's view: its "type" (required) and "id". */
    fun parseView(json: JsonObject) = models.ContainerView(json.get("type").asString, json.get("id")?.asString)
}
