/*
 * A small registry of services by type. The start registers each service's factory (or instance);
 * get builds it with the given parameters, inject defers that until first use.
 */
package locator

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import parameters.ParamsBuilder

class ServiceLocator {
    private val factories = ConcurrentHashMap<KClass<*>, (ParamsBuilder) -> Any>()

    fun <T : Any> register(type: KClass<T>, factory: (ParamsBuilder) -> T) {
        factories[type] = factory
    }

    fun <T : Any> register(type: KClass<T>, instance: T) = register(type) { _ -> instance }

    fun <T : Any> get(type: KClass<T>, params: ParamsBuilder): T {
        val factory = factories[type] ?: throw IllegalStateException("No ${type.qualifiedName} registered")
        return type.java.cast(factory(params))
    }

    fun <T : Any> inject(type: KClass<T>, params: ParamsBuilder): Lazy<T> = lazy { get(type, params) }
}
