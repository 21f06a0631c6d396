// Stand-in for the saveable runtime's SaveableHolder (private there): a the saver, b the registry, d the value to save.
package X0

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class b_2(@JvmField val a: Saver<Any?, Any>, @JvmField val b: SaveableStateRegistry?, @JvmField var d: Any?) : SaverScope {
    override fun canBeSaved(value: Any) = b?.canBeSaved(value) ?: true
}
