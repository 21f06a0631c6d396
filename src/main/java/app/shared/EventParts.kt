/*
 * Parts of an error event read from JSON: the failed resource (method, status code, url), a thread (name and crashed
 * flag required) and the meta block (its raw values).
 */
package app.shared

import com.google.gson.JsonObject

class Resource(val method: String, val statusCode: Long, val url: String)

class ThreadInfo(val name: String, val crashed: Boolean, val stack: String?)

class Meta(val values: Map<String, String>)

fun resourceFromJson(json: JsonObject) = Resource(json.get("method").asString, json.get("status_code").asLong, json.get("url").asString)

fun threadFromJson(json: JsonObject) = ThreadInfo(json.get("name").asString, json.get("crashed").asBoolean, json.get("stack")?.asString)

fun metaFromJson(json: JsonObject) = Meta(json.entrySet().associate { it.key to it.value.toString() })
