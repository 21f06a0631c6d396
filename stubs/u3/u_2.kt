// Shrunk helpers: i starts a message (a + x + b + y + c) to append to; a ends the open node or group levels and the restart group.
package u3

import androidx.compose.runtime.Composer

object u_2 {
    @JvmStatic fun i(a: String, b: String, c: String, x: Int, y: Int): StringBuilder = StringBuilder(a).append(x).append(b).append(y).append(c)

    @JvmStatic fun a(composer: Composer, firstIsNode: Boolean, secondIsNode: Boolean) = composer.run {
        if (firstIsNode) endNode() else endReplaceGroup()
        if (secondIsNode) endNode() else endReplaceGroup()
        endRestartGroup()
    }
}
