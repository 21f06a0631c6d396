// Stands in for a member scope, its chained form over several scopes, and the empty scope.
package scopes

interface Scope

class ChainedScope(val debugName: String, val scopes: Array<Scope>) : Scope

object Scopes {
    @JvmField
    val EMPTY: Scope = object : Scope {}
}
