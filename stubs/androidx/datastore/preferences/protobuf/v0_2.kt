// Shrunk name of unit helpers merged into this class: q = Int.sp.
package androidx.datastore.preferences.protobuf

import androidx.compose.ui.unit.sp

object v0_2 {
    @JvmStatic fun q(value: Int) = value.sp
}
