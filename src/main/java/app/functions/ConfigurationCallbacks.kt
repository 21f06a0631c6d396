/*
 * Keeps a cache of images built for the current configuration: a configuration change that differs from it, low
 * memory or a trim empties the cache.
 */
package app.functions

import android.content.ComponentCallbacks2
import android.content.res.Configuration

class ConfigurationCallbacks(private val configuration: Configuration, @JvmField val cache: MutableMap<Any, Any>) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (configuration.updateFrom(newConfig) != 0) cache.clear()
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = cache.clear()
    override fun onTrimMemory(level: Int) = cache.clear()
}
