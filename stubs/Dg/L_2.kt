// Shrunk name of the legacy queue file: f is its entry count, d0() removes the head entry.
package Dg

import com.posthog.internal.LegacyQueueFile
import java.io.File

class L_2(file: File, forceLegacy: Boolean) : LegacyQueueFile(file, forceLegacy) {
    val f: Int get() = size()

    fun d0() = remove()
}
