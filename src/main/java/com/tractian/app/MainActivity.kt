/*
 * The program's start: the Flutter-hosted activity. It configures the engine with the plugins and
 * channel handlers of the app, opens the debugger overlay through TaskRunnable kind 14 (for a keyed screen when the
 * settings give a capture key) and hands its view model its services, fills the service locator of
 * FeatureDependencies, and opens the system settings pages that the platform channel asks for.
 */
package com.tractian.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import alerts.Notifications
import app.config.FeatureDependencies
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import locator.ServiceLocator
import results.ResultRepository
import session.UserSession
import androidx.lifecycle.viewModelScope
import app.core.Analytics
import app.core.SessionStore
import app.feedback.Feedback
import app.navigation.Navigator
import app.overlay2.ComposeOverlayInjector
import app.overlay2.ActionHandler
import app.overlay2.OverlayChecks
import app.overlay2.KeyedScreen
import app.api.SessionProvider
import app.session.Session
import app.store.StoreLoader
import captureservice.CaptureClient
import app.dispatch.TaskRunnable
import android.provider.Settings
import app.download.BackgroundDownloader
import app.bridge.DispatchAdapter
import connectionwatcher.ConnectionWatcherPlugin
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class MainActivity : FlutterFragmentActivity() {
    /** The services of the result toasts, from the locator the start fills. */
    lateinit var features: FeatureDependencies

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TaskRunnable kind 14 opens the debugger overlay: its view model pending, its panel observed, the overlay
        // attached and the injector registered, so each resumed activity gets it.
        val injector = ComposeOverlayInjector(SessionStore(), Analytics(this), Feedback(), Navigator())
        val settings = getSharedPreferences("debugger", MODE_PRIVATE)
        TaskRunnable(injector, this, settings.getString("capture_key", null)?.let(::KeyedScreen) ?: io.sentry.config.a_2(), null).run()
        val vm = injector.pendingViewModel!!
        features = FeatureDependencies(ServiceLocator().apply {
            register(AppConfig::class) { settings.run { AppConfig(getString("account", "")!!, getString("base_url", null) ?: error("No base URL set")) } }
            register(ResultRepository::class, ResultRepository())
            register(CoroutineScope::class, vm.viewModelScope)
            register(ComposeOverlayInjector::class, injector)
            register(UserSession::class, UserSession())
            register(Notifications::class, Notifications())
        })
        // The overlay's actions go to the Dart side; its store is the settings' account, the session; captures go to the service.
        vm.actionHandler.value = ActionHandler { action ->
            runOnUiThread { MethodChannel(flutterEngine!!.dartExecutor.binaryMessenger, "app/platform").invokeMethod(action.name, action.args, null) }
        }
        val sessions = SessionProvider().also { vm.sessionProvider.value = it }
        vm.storeLoader.value = StoreLoader { sessions.session.value = settings.getString("account", null)?.ifEmpty { null }?.let(::Session) }
        vm.captureApi.value = OverlayChecks.baseUrl(settings)?.let(::CaptureClient)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(BackgroundDownloader())
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "app/platform").setMethodCallHandler(DispatchAdapter(this, 0))
        flutterEngine.plugins.add(ConnectionWatcherPlugin())
    }

    /** Opens this app's details page in the system settings. */
    fun openGeneralAppSettings(result: MethodChannel.Result, asAnotherTask: Boolean) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        start(intent, result, asAnotherTask)
    }

    /** Opens the system settings page of [action]. */
    fun openSettings(action: String, result: MethodChannel.Result, asAnotherTask: Boolean) {
        start(Intent(action), result, asAnotherTask)
    }

    private fun start(intent: Intent, result: MethodChannel.Result, asAnotherTask: Boolean) {
        if (asAnotherTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        result.success(null)
    }
}
