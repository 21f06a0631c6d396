/*
 * Where a result repository reads the items of a name from, given the trigger payload. DefaultSource takes
 * the labels the payload holds under the name (a list, or one value), named by it; a name the payload
 * lacks is an error.
 */
package sources

import results.ResultItem

fun interface Source {
    fun read(name: String, payload: Map<String, Any?>): List<ResultItem>
}

object DefaultSource : Source {
    override fun read(name: String, payload: Map<String, Any?>): List<ResultItem> {
        val value = payload[name] ?: throw NoSuchElementException("No $name in the payload")
        return (value as? List<*> ?: listOf(value)).map { ResultItem(it.toString(), name) }
    }
}
