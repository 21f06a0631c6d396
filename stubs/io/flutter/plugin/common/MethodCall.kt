// Host stand-in for Flutter's MethodCall: a method name and its arguments (a map or a single value).
package io.flutter.plugin.common

class MethodCall(@JvmField val method: String?, @JvmField val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as? Map<*, *>)?.get(key) as T?

    /** The shrunk name of [argument]. */
    fun <T> a(key: String): T? = argument(key)
}
