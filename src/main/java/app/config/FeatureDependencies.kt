/*
 * Holds services obtained from a service locator, each as a Lazy, and turns a named result into a
 * user-facing message. showResultToast passes the name and trigger payload to the result
 * repository. It then maps each result type to a localized string and shows that string as a long
 * toast. The segment helpers in this package call into this class, reading segments[1] as the
 * name.
 */
package app.config

import alerts.Notifications
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.overlay2.ComposeOverlayInjector
import kotlinx.coroutines.CoroutineScope
import locator.ServiceLocator
import parameters.ParamsBuilder
import results.Failed
import results.Missing
import results.Multiple
import results.Named
import results.ResultRepository
import results.Silent
import session.UserSession

class FeatureDependencies(locator: ServiceLocator) {
    val appConfig: Lazy<AppConfig> = locator.inject(AppConfig::class, ParamsBuilder())
    val repository: Lazy<ResultRepository> = locator.inject(ResultRepository::class, ParamsBuilder())
    val scope: Lazy<CoroutineScope> = locator.inject(CoroutineScope::class, ParamsBuilder())
    val analytics: Lazy<ComposeOverlayInjector> = locator.inject(ComposeOverlayInjector::class, ParamsBuilder())
    val userSession: Lazy<UserSession> = locator.inject(UserSession::class, ParamsBuilder())
    val notifications: Lazy<Notifications> = locator.inject(Notifications::class, ParamsBuilder())

    // Resolves the named result and shows a long toast describing it; silent results show nothing.
    suspend fun showResultToast(
        name: String,
        activity: FragmentActivity,
        triggerPayload: LinkedHashMap<String, Any?>
    ) {
        val result = repository.value.resolve(name, triggerPayload)
        // The when covers every result type, and only Silent gives no text.
        val text: String? = when (result) {
            is Missing -> activity.resources.getString(R.string.toast_result_missing)
            is Named -> result.name?.let { activity.resources.getString(R.string.toast_result_named, it, result.item.label) }
                ?: activity.resources.getString(R.string.toast_result_missing)
            is Multiple -> activity.resources.getString(R.string.toast_result_multiple, result.first.label, result.second.text())
            is Failed -> activity.resources.getString(R.string.toast_result_failed)
            is Silent -> null
        }
        text?.let {
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
        }
    }
}
