// Shrunk name of the camera library's mutable options bundle: g makes one, n sets an option, q removes it.
package androidx.camera.core.impl

class q0_2 private constructor(private val options: HashMap<String, Any?>) : v0_2(options) {
    fun n(option: String, value: Any?) {
        options[option] = value
    }

    fun q(option: String) {
        options.remove(option)
    }

    companion object {
        @JvmStatic
        fun g() = q0_2(HashMap())
    }
}
