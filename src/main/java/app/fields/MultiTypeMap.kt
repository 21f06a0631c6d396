/*
 * Fields kept per type: fetch lays the fields of every type, then of the type, then of type/subtype over the
 * defaults, and requires the named keys to be present.
 */
package app.fields

class MultiTypeMap(private val byType: Map<String?, Map<String, Any?>>) {
    fun fetch(defaults: Map<String, Any?>, type: String?, subtype: String?, required: Set<String>): LinkedHashMap<String, Any?> {
        val result = LinkedHashMap(defaults)
        val keys = listOf(null, type, if (type != null && subtype != null) "$type/$subtype" else null).distinct()
        for (key in keys) byType[key]?.let(result::putAll)
        val missing = required - result.keys
        require(missing.isEmpty()) { "Missing fields: $missing" }
        return result
    }
}
