/*
 * Results by name. resolve reads the repository's own entries: none is Missing, a failed read Failed, an
 * entry without items Silent, one item Named (by the item's name), more Multiple (the first and the rest).
 * resolveWith first stores what a source gives for the name, then resolves it.
 */
package results

import java.util.concurrent.ConcurrentHashMap
import sources.Source

/** A result item: its label, and the name it was given, if any. */
class ResultItem(val label: String, val name: String? = null)

/** The items after the first of a multiple result. */
class OtherItems(val items: List<ResultItem>) {
    fun text(): String = items.joinToString(", ") { it.label }
}

sealed interface Resolution
object Missing : Resolution
class Named(val name: String?, val item: ResultItem) : Resolution
class Multiple(val first: ResultItem, val second: OtherItems) : Resolution
object Failed : Resolution
object Silent : Resolution

class ResultRepository(entries: Map<String, List<ResultItem>> = emptyMap()) {
    private val entries = ConcurrentHashMap(entries.mapValues { Result.success(it.value) })

    @Suppress("UNUSED_PARAMETER")
    fun resolve(name: String, payload: Map<String, Any?>): Resolution {
        val items = (entries[name] ?: return Missing).getOrElse { return Failed }
        return when (items.size) {
            0 -> Silent
            1 -> Named(items[0].name, items[0])
            else -> Multiple(items[0], OtherItems(items.drop(1)))
        }
    }

    fun resolveWith(name: String, source: Source, payload: Map<String, Any?>): Resolution {
        entries[name] = runCatching { source.read(name, payload) }
        return resolve(name, payload)
    }
}
