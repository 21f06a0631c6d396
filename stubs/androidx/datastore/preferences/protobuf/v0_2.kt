// Shrunk name of unit helpers merged into this class: q = Int.sp.
package androidx.datastore.preferences.protobuf

import androidx.compose.ui.unit.sp

object v0_2 {
    @JvmStatic fun q(value: Int) = value.sp
    /** l: a view event's ci_test part, kept as JSON (a plain stand-in for the event model). */
    @JvmStatic fun l(json: com.google.gson.JsonObject): com.google.gson.JsonObject = json
}
