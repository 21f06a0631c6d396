/*
 * Instances by type: each type has a factory, which makes its instance the first time it is asked for.
 */
package app.di

import app.di.factory.InstanceFactory
import kotlin.reflect.KClass

class Registry {
    private val factories = HashMap<KClass<*>, InstanceFactory>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: KClass<T>): T =
        (factories[type] ?: throw IllegalStateException("nothing registered for ${type.simpleName}")).get(this) as T

    companion object {
        @JvmStatic fun register(registry: Registry, type: KClass<*>, factory: InstanceFactory) {
            registry.factories[type] = factory
        }
    }
}
