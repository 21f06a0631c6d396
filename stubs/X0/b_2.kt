// Stand-in for the saveable runtime's SaveableHolder (private there), the SaverScope its saver runs in: a the saver, b
// the registry (none: anything can be saved), d the value to save.
package X0

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class b_2(@JvmField val a: Saver<Any?, Any>, @JvmField val b: SaveableStateRegistry?, @JvmField var d: Any?) : SaverScope {
    override fun canBeSaved(value: Any) = b?.canBeSaved(value) ?: true
}
