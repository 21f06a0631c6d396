/*
 * Lazily computed values: each computes once, under its storage's lock, on first read.
 */
package app.reflect.storage

class Storage {
    val lock = Any()
}

class LazyValue<T>(private val storage: Storage, private val computation: () -> T) : () -> T {
    private var computed = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = synchronized(storage.lock) {
        if (!computed) {
            value = computation()
            computed = true
        }
        value as T
    }
}
