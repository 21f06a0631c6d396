// Shrunk name of the camera plugin's pending reply: the values to send (a) and the Dart-side reply (b).
package io.flutter.plugins.camerax

class v_2(@JvmField val a: MutableList<Any?>, @JvmField val b: Reply) {
    fun interface Reply {
        fun D(reply: Any?)
    }
}
