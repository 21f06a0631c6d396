/*
 * Completion callback that dispatches on kind. For kind 0, target is a service locator and payload
 * is a DeviceState, and a successful task's string result either goes to the push token repository
 * or replaces the state's stored value, depending on the remote flag. Any other kind passes
 * payload as an Intent to target's a.
 */
package app.config

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import events.DeviceEvent
import locator.ServiceLocator
import parameters.ParamsBuilder

class TaskResultListener(
    val kind: Int,
    val target: Any,
    val payload: Any?
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val locator = target as ServiceLocator
                val state = payload as DeviceState
                // Failed tasks are ignored for kind 0.
                if (task.isSuccessful) {
                    val rf = locator.get(RemoteFlags::class, ParamsBuilder()) as RemoteFlags
                    if (!rf.isEnabled) {
                        (locator.get(PushTokenRepository::class, ParamsBuilder()) as PushTokenRepository)
                            .update(task.result as String)
                    } else {
                        val result = task.result as String
                        // Only a changed value is stored and announced, so repeated identical
                        // results publish no DeviceUpdated event.
                        if (result != state.store().current()) {
                            state.store().set(result)
                            state.bus().publish(DeviceEvent.DeviceUpdated.eventName(), null, true, true)
                        }
                    }
                }
            }
            else -> {
                val handler = target as com.google.firebase.messaging.g_2
                handler.a(payload as Intent)
            }
        }
    }
}
