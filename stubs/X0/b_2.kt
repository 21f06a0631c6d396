// Stands in for rememberSaveable's value holder (private to the library), the SaverScope its saver runs in: a the saver,
// b the registry that says what can be saved (none: anything), d the value.
package X0

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class b_2(@JvmField var a: Saver<Any?, Any>, @JvmField var b: SaveableStateRegistry?, @JvmField var d: Any?) : SaverScope {
    override fun canBeSaved(value: Any) = b?.canBeSaved(value) ?: true
}
