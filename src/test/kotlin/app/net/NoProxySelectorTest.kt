/*
 * Checks that NoProxySelector.INSTANCE answers a URI with only Proxy.NO_PROXY and rejects a null
 * URI with IllegalArgumentException.
 */
package app.net

import java.net.Proxy
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class NoProxySelectorTest {
    @Test
    fun answersDirectAndRefusesNull() {
        assertEquals(listOf(Proxy.NO_PROXY), NoProxySelector.INSTANCE.select(URI("https://example.com/x")))
        assertThrows(IllegalArgumentException::class.java) { NoProxySelector.INSTANCE.select(null) }
    }
}
