// Stands in for Compose's Android-only LocalContext (not in the desktop jars); shrunk code reads it as AndroidCompositionLocals_androidKt.b.
@file:JvmName("LocalContextKt")

package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

object AndroidCompositionLocals_androidKt {
    @JvmField val b = LocalContext
}
