// Shrunk name of the suspend lambda that W6.D_2 launches: it runs its task (the completion argument is unused).
package W6

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class C_2(private val a: (Any?) -> Unit, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = a(scope)
}
