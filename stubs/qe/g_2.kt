// Shrunk name of resources(): t = the context's Resources.
package qe

import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

object g_2 {
    @JvmStatic fun t(composer: Composer): Resources = composer.consume(AndroidCompositionLocals_androidKt.b).resources
    /** f: a view event's view part, kept as JSON (a plain stand-in for the event model). */
    @JvmStatic fun f(json: com.google.gson.JsonObject): com.google.gson.JsonObject = json
}
