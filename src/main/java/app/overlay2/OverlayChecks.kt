/*
 * The checks the debugger runs, as its view model's checks(): consent keys the user granted, the remote service's
 * health check and a test push (through RemoteClient at the base URL of the settings), whether this app opens the
 * deeplink, and this app's system settings page. Each check reports its outcome as a message. fromSettings reads
 * them from the app's "debugger" settings; without a base URL there is no remote service, and its checks fail.
 */
package app.overlay2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings
import app.remote.HealthChecker
import app.remote.PushSendAction
import app.remote.RemoteClient
import config.AppConfig
import messages.Message
import messages.MessageType

class OverlayChecks(
    private val context: Context,
    private val checker: HealthChecker?,
    private val pushId: String,
    private val deeplink: String,
    private val granted: Set<String>,
    private val report: (Message) -> Unit,
) {
    fun isGranted(key: String) = key in granted

    suspend fun runHealthCheck() = report("Health check", checker?.checkHealth() == true)

    fun runDeeplinkCheck() = report("Deeplink $deeplink",
        context.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.packageName), 0) != null)

    suspend fun runPushCheck() = report("Test push $pushId", checker?.let { runCatching { PushSendAction(it, pushId).send() }.isSuccess } == true)

    fun openSettings() = context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    private fun report(check: String, ok: Boolean) =
        report(if (ok) Message(MessageType.Success, check, "passed") else Message(MessageType.Error, check, "failed"))

    companion object {
        /** The settings' base URL, ending in the "/" that the clients resolve their paths against. */
        fun baseUrl(settings: SharedPreferences) = settings.getString("base_url", null)?.let { it.removeSuffix("/") + "/" }

        fun fromSettings(context: Context, report: (Message) -> Unit): OverlayChecks {
            val settings = context.getSharedPreferences("debugger", Context.MODE_PRIVATE)
            val checker = baseUrl(settings)?.let { url ->
                RemoteClient.healthChecker(AppConfig(settings.getString("account", "")!!, url)) { settings.getString("token", "")!! } }
            return OverlayChecks(context, checker, settings.getString("push_id", "")!!, settings.getString("deeplink", "")!!,
                settings.getStringSet("granted", emptySet())!!, report)
        }
    }
}
