// Stand-in for an SDK part that relaunches its work on the main thread: b its scope, a the work, d the job running it.
package W6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class D_2(@JvmField val b: CoroutineScope, @JvmField val a: () -> Unit) {
    @JvmField var d: Job? = null
}
