// Shrunk lambda class of Material 3 semantics actions; kind 1 runs the callback and reports the action handled.
package L0

class m1_2(private val callback: () -> Any?, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        check(kind == 1) { "action kind $kind" }
        callback()
        return true
    }
}
