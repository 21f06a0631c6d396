// Shrunk function-reference class: invoking it calls the named no-argument method of owner on the receiver.
package A1

class u_2(arity: Int, private val receiver: Any?, private val owner: Class<*>, private val name: String, signature: String, flags: Int, kind: Int) : () -> Unit {
    override fun invoke() {
        owner.getMethod(name).invoke(receiver)
    }
}
