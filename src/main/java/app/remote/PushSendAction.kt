/*
 * Sends one push notification through the API held by a HealthChecker, using its configured
 * account, the given push id and a freshly fetched auth token.
 */
package app.remote

import com.appcues.data.remote.appcues.request.PushRequest

class PushSendAction(
    private val holder: HealthChecker,
    private val pushId: String,
) {

    /**
     * Sends the push notification with [pushId] for the configured account.
     */
    suspend fun send() {
        holder.api.sendPushNotification(
            account = holder.config.account,
            pushId = pushId,
            request = PushRequest(holder.authProvider.token()),
        )
    }
}
