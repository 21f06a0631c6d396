// Shrunk name of resources(): t = the context's Resources.
package qe

import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

object g_2 {
    @JvmStatic fun t(composer: Composer): Resources = composer.consume(LocalContext).resources
    /** f: a view event's view part, kept as JSON (a plain stand-in for the event model). */
    @JvmStatic fun f(json: com.google.gson.JsonObject): com.google.gson.JsonObject = json
}
