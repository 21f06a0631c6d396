// Kind 5: runs the block with the value it is invoked with (a view's scope).
package callbacks

class CallbackInvoker(val block: Function1<Any?, Any?>?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?) = block?.invoke(scope)
}
