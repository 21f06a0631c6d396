/*
 * Checks that NotificationRestorationBridge passes each bundle and timestamp on to the restorer's
 * processNotification, one call each, in order.
 */
package app.notifications

import com.onesignal.notifications.internal.restoration.impl.c_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationRestorationBridgeTest {
    @Test
    fun forwardsBundleAndTimestampToTheRestorer() = runBlocking {
        val calls = mutableListOf<Pair<Tf.c_2, Int>>()
        // Records each call instead of restoring anything.
        val restorer = object : c_2() {
            override suspend fun processNotification(bundle: Tf.c_2, createTimestamp: Int) {
                calls += bundle to createTimestamp
            }
        }
        val a = Tf.c_2()
        val b = Tf.c_2()
        NotificationRestorationBridge.processNotification(restorer, a, 42)
        // When no timestamp is given, the restorer receives 0.
        NotificationRestorationBridge.processNotification(restorer, b)
        assertEquals(listOf(a to 42, b to 0), calls)
    }
}
