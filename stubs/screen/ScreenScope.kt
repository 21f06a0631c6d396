// Stand-in for a dependency scope: b makes an instance of a type from the factory registered for it, with the parameters given.
package screen

import J6.b_2
import kotlin.reflect.KClass

class ScreenScope(private val factories: Map<KClass<*>, (b_2) -> Any>) {
    fun b(type: KClass<*>, parameters: b_2): Any = factories[type]?.invoke(parameters) ?: error("no definition for $type")
}
