// Stands in for the monitoring event model's view event. Its nested parts that nothing here reads stay JSON objects.
package b9

import com.google.gson.JsonObject
import model.Connectivity

data class P3_2(
    val date: Long, val application: JsonObject, val service: String?, val version: String?, val buildVersion: String?,
    val buildId: String?, val session: JsonObject, val source: L3_2?, val view: JsonObject, val usr: JsonObject?,
    val connectivity: Connectivity?, val display: q0_2?, val synthetics: JsonObject?, val ciTest: JsonObject?, val os: JsonObject?,
    val device: JsonObject?, val dd: JsonObject, val context: JsonObject?, val container: JsonObject?, val featureFlags: JsonObject?,
    val privacy: JsonObject?,
)
