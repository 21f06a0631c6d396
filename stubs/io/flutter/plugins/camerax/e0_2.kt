// Shrunk name of the camera plugin's instance manager: objects by the identifier the Dart side gave them.
package io.flutter.plugins.camerax

class e0_2 {
    private val instances = HashMap<Long, Any>()

    /** Adds [instance] under [id]. */
    fun a(id: Long?, instance: Any) {
        instances[requireNotNull(id)] = instance
    }

    /** The instance under [id], or null. */
    fun f(id: Long?): Any? = instances[id]
}
