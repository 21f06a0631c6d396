// Shrunk name of the camera library's options bundle: a the options by id; f copies a bundle.
package androidx.camera.core.impl

open class v0_2(@JvmField val a: Map<String, Any?>) {
    companion object {
        @JvmStatic
        fun f(bundle: v0_2): v0_2 = v0_2(HashMap(bundle.a))
    }
}
