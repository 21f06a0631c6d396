// Shrunk lambda class of foundation's text links; kind 2: whether the links can be measured (the scope's layout is of its own text).
package B0

class q_2(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        check(kind == 2) { "link lambda kind $kind" }
        val scope = owner as b1_2
        return scope.b.value?.layoutInput?.text == scope.a
    }
}
