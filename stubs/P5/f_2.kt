// Shrunk name of a plugin's permission request: b replies to the Dart side (D sends the reply).
package P5

class f_2(@JvmField val b: Reply) {
    fun interface Reply {
        fun D(reply: Any?)
    }
}
