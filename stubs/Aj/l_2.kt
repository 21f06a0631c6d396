// Shrunk multi-kind builder; kind 1 opens a legacy queue file on the File it holds, in legacy format when b is set.
package Aj

import java.io.File

class l_2(private val payload: Any?, private val kind: Int) {
    @JvmField var b = false

    fun f(): Dg.L_2 = when (kind) {
        1 -> Dg.L_2(payload as File, b)
        else -> throw IllegalArgumentException("unknown kind $kind")
    }
}
