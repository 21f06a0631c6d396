// Stands in for the camera library's shared executors.
package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object SharedExecutors {
    private val shared by lazy { Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } } }

    fun sharedExecutor(): Executor = shared
}
