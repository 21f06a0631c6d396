/*
 * Checks that StateNotifier posts its ready message through the main-looper handler of PlayerState
 * only while dispatchEnabled is true.
 */
package app.playback

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StateNotifierTest {

    @Test
    fun sendsReadyOnlyWhileDispatchIsEnabled() {
        val received = mutableListOf<Int>()
        // The handler callback records each message's what code and returns true to mark the
        // message as handled.
        val state = PlayerState(Looper.getMainLooper()) { received += it.what; true }
        val notifier = StateNotifier(state)
        notifier.dispatchReady()
        state.dispatchEnabled = true
        notifier.dispatchReady()
        state.dispatchEnabled = false
        notifier.dispatchReady()
        // Delivery happens only when the looper idles, after all three calls, so only the message
        // from the enabled middle call arrives.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2), received)
    }
}
