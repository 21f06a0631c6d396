// Shrunk name of Job.Key: b is the key of a context's Job.
package Oj

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object w_2 {
    @JvmField val b: CoroutineContext.Key<Job> = Job
}
