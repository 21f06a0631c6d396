/*
 * Looks up name in the given scope: index 0 calls d with FROM_BUILTINS, and any other index calls
 * g with WHEN_GET_SUPER_MEMBERS.
 */
package app.support.factories

import kotlin.jvm.internal.Lambda

class BuiltinsMemberSelector<out T>(@JvmField val name: kj.g_2, @JvmField val index: Int) : Lambda<T>(1), Function1<uj.n, T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: uj.n): T = when (index) {
        0 -> scope.d(name, Ui.b_2.FROM_BUILTINS) as T
        else -> scope.g(name, Ui.b_2.WHEN_GET_SUPER_MEMBERS) as T
    }
}
