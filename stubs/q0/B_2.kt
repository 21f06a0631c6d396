// Shrunk name of Compose's waiting bring-into-view request: b the continuation that waits for it.
package q0

import kotlinx.coroutines.CancellableContinuation

class B_2(@JvmField val b: CancellableContinuation<Unit>)
