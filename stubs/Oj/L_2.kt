// Shrunk name of kotlinx.coroutines.Dispatchers: c is the default dispatcher.
package Oj

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object L_2 {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.Default
}
