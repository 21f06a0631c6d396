// Platform parts the search screen reads: the platform-handler local, and its lambda kinds (a row's restart block, a state setter).
package platform

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import fonts.FontsDatabase
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

/** The service a chosen text is handed to. */
typealias PlatformHandler = app.functions.PlatformService

object PlatformLocals {
    /** With no platform provided, a chosen text goes to the clipboard alone. */
    @JvmField val localPlatformHandler = staticCompositionLocalOf<PlatformHandler> { PlatformHandler { } }
}

/** Kind 4: searchResultItem again with the captured item scope and font, flags plus the force bit. */
class ScopedRestartLambda(val scope: Any?, val item: Any?, val changedFlags: Int, val kind: Int) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) = search.SearchComposables.searchResultItem(
        scope as androidx.compose.foundation.lazy.a_2, item as FontsDatabase, composer as Composer, updateChangedFlags(changedFlags or 1))
}

/** Kind 4: writes the value it is called with into the state. */
class StateSetterLambda(val state: MutableState<*>, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) { (state as MutableState<Any?>).value = value }
}
