/*
 * Makes one instance with its function (given the registry) and hands that same instance out afterwards.
 */
package app.di.factory

import app.di.Registry

class InstanceFactory(private val create: (Any?) -> Any?) {
    private var instance: Any? = null

    @Synchronized
    fun get(registry: Registry): Any? = instance ?: create(registry).also { instance = it }
}
