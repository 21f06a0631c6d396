/*
 * Exercises TaskResultListener on already finished Play Services tasks. Kind 0 routes a push token
 * by the RemoteFlags switch, either into DeviceState's store with a bus event or into
 * PushTokenRepository, and kind 1 passes a stored Intent to its handler. The listener runs on a
 * direct executor, so every effect is visible as soon as complete returns.
 */
package app.config

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import events.DeviceEvent
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskResultListenerTest {
    private val flags = RemoteFlags()
    private val repository = PushTokenRepository()
    private val locator = ServiceLocator().apply {
        register(RemoteFlags::class, flags)
        register(PushTokenRepository::class, repository)
    }
    private val state = DeviceState()
    private val events = mutableListOf<String>()

    /**
     * Records each bus event name, so the tests can count announcements.
     */
    init { state.bus().subscribe { events += it.name } }

    private fun complete(task: Task<Any?>) {
        task.addOnCompleteListener({ it.run() }, TaskResultListener(0, locator, state))
    }

    @Test
    fun flagOnStoresAChangedTokenAndAnnouncesItOnce() {
        flags.isEnabled = true
        complete(Tasks.forResult("t1"))
        // The repeated t1 leaves a single event: only a changed token is announced.
        complete(Tasks.forResult("t1"))
        assertEquals("t1", state.store().current())
        assertEquals(listOf(DeviceEvent.DeviceUpdated.eventName()), events)
        complete(Tasks.forResult("t2"))
        assertEquals("t2", state.store().current())
        assertEquals(2, events.size)
        assertNull(repository.token)
    }

    @Test
    fun flagOffHandsTheTokenToTheRepositoryAndFailuresAreIgnored() {
        // A failed task writes nothing and publishes nothing.
        complete(Tasks.forException(IllegalStateException()))
        assertNull(repository.token)
        complete(Tasks.forResult("t1"))
        assertEquals("t1", repository.token)
        assertNull(state.store().current())
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun otherKindHandsTheIntentToItsHandler() {
        val intent = Intent("x")
        var got: Intent? = null
        // The handler receives the very Intent object given to the listener.
        Tasks.forResult<Any?>(null).addOnCompleteListener({ it.run() }, TaskResultListener(1, com.google.firebase.messaging.g_2 { got = it }, intent))
        assertSame(intent, got)
    }
}
