// Shrunk name of kotlinx.coroutines' MainDispatcherLoader: a = the main dispatcher.
package Tj

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object n {
    @JvmStatic val a: MainCoroutineDispatcher get() = Dispatchers.Main
}
