// Shrunk name of a work queue: f the queued items (head first), l the failure that stops draining.
package Ng

import java.util.concurrent.CopyOnWriteArrayList

class d_2 {
    @JvmField val f: MutableList<Any> = CopyOnWriteArrayList()
    @JvmField var l: Throwable? = null
}
