// Shrunk name of a library object holding g, a one-shot completer that is completed with null once.
package E

class d_2(@JvmField var g: Completer?) {
    fun interface Completer {
        fun b(value: Void?)
    }
}
