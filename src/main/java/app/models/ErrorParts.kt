/*
 * Parts of an error event read from JSON: a cause (message and source required) and a loaded binary image (uuid and
 * name required). A missing required key throws NullPointerException, which the event's reader reports.
 */
package app.models

import app.events.ErrorSource
import com.google.gson.JsonObject

class Cause(val message: String, val source: ErrorSource, val type: String?, val stack: String?)

class BinaryImage(val uuid: String, val name: String, val isSystem: Boolean?, val loadAddress: String?)

fun causeFromJson(json: JsonObject) = Cause(json.get("message").asString, ErrorSource.fromJson(json.get("source").asString),
    json.get("type")?.asString, json.get("stack")?.asString)

fun binaryImageFromJson(json: JsonObject) = BinaryImage(json.get("uuid").asString, json.get("name").asString,
    json.get("is_system")?.asBoolean, json.get("load_address")?.asString)
