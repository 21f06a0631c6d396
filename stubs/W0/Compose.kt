// Runs a real composable from code that holds its composer explicitly: the route of every shrunk composable stub.
package W0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

fun <R> compose(composer: Composer, content: @Composable () -> R): R = lambda<(Composer, Int) -> R>(content)(composer, 0)

/**
 * A block as the function type its taker expects. A plain cast: Kotlin's `as` to a function type checks a
 * single arity, and a ComposableLambda has them all.
 */
@Suppress("UNCHECKED_CAST")
fun <T> lambda(block: Any): T = block as T
