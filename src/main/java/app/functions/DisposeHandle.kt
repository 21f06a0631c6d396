/*
 * A disposable effect's undo over one target; kind 2 stops a soft keyboard listener (L0.j0_2).
 */
package app.functions

import androidx.compose.runtime.DisposableEffectResult

class DisposeHandle(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        check(kind == 2) { "dispose kind $kind" }
        (target as L0.j0_2).dispose()
    }
}
