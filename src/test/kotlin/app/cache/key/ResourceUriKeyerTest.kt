/*
 * Checks that ResourceUriKeyer gives android.resource URIs a key that follows the night mode,
 * while any other URI, even one with a uiMode query, is keyed by its plain string.
 */
package app.cache.key

import android.net.Uri
import H5.n
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceUriKeyerTest {
    @Test
    fun resourceKeysCarryTheNightBitsOthersAreTheUri() {
        val keyer = ResourceUriKeyer()
        val options = n(RuntimeEnvironment.getApplication())
        val res = Uri.parse("android.resource://app/drawable/icon")
        val web = Uri.parse("https://example.com/icon.png?uiMode=1")
        RuntimeEnvironment.setQualifiers("+night")
        // 32 and 16 are Android's UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO bits; the options were
        // built before the qualifier change, so the mode is read when the key is made.
        assertEquals("$res-32", keyer.key(res, options))
        assertEquals(web.toString(), keyer.key(web, options))
        RuntimeEnvironment.setQualifiers("+notnight")
        assertEquals("$res-16", keyer.key(res, options))
        assertEquals(web.toString(), keyer.key(web, options))
    }
}
