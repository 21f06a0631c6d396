// Shrunk name of unit helpers merged into this class: q = Int.sp; a = the search field (SearchField.kt).
package androidx.datastore.preferences.protobuf

import androidx.compose.ui.unit.sp

object v0_2 {
    @JvmStatic fun q(value: Int) = value.sp
    /** l: a view event's ci_test part, kept as JSON (a plain stand-in for the event model). */
    @JvmStatic fun l(json: com.google.gson.JsonObject): com.google.gson.JsonObject = json
    /** a: the search field (modifier, height and elevation in dp, hint, focus delay in ms, edit callback). */
    @JvmStatic fun a(modifier: androidx.compose.ui.Modifier, height: Float, elevation: Float, hint: String, focusDelay: Long, onValueChange: (Any?) -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int) = W0.compose(composer) { SearchField(modifier, height, elevation, hint, focusDelay, onValueChange) }
}
