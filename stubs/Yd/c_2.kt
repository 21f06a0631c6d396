// Shrunk name of the Kotlin reflection internals' storage helpers: n reads a lazy value through its delegated property.
package Yd

import kotlin.reflect.KProperty

object c_2 {
    @JvmStatic fun <T> n(value: () -> T, property: KProperty<*>): T = value()
}
