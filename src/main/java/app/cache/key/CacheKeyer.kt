/*
 * Turns a piece of data into the key under which its result is cached.
 */
package app.cache.key

import H5.n

interface CacheKeyer<T : Any> {
    fun key(data: T, options: n): String
}
