/*
 * One-argument callbacks by kind; kind 19 yields the captured value whatever it is called with (a registry factory
 * that returns an instance made beforehand).
 */
package app.functions

class IndexedLambda(private val value: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        check(kind == 19) { "indexed kind $kind" }
        return value
    }
}
