/*
 * Loads keyed stores through fetch, each once: force loads again; silent keeps a failure from being thrown (the key
 * then stays unloaded).
 */
package app.store

class StoreLoader(private val fetch: suspend (Any) -> Unit) {
    val loaded = mutableSetOf<Any>()

    suspend fun load(key: Any, force: Boolean, silent: Boolean) {
        if (!force && key in loaded) return
        try {
            fetch(key)
            loaded += key
        } catch (e: Exception) {
            if (!silent) throw e
        }
    }
}
