/*
 * Keeps a cache of values read from resources: any configuration change, low memory or a trim empties it.
 */
package app.functions

import android.content.ComponentCallbacks2
import android.content.res.Configuration

class ResourceCallbacks(@JvmField val cache: MutableMap<Any, Any>) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) = cache.clear()

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = cache.clear()
    override fun onTrimMemory(level: Int) = cache.clear()
}
