// Shrunk name of the camera plugin's instance manager: a keeps an instance under an id, f finds it.
package io.flutter.plugins.camerax

class e0_2 {
    private val instances = HashMap<Long?, Any?>()

    fun a(identifier: Long?, instance: Any?) {
        instances[identifier] = instance
    }

    fun f(identifier: Long?): Any? = instances[identifier]
}
