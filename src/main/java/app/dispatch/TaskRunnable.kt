/*
 * Packs one of several deferred actions into a single Runnable so it can be handed to an executor
 * or thread and run later. A small integer kind picks the action, and four untyped slots hold the
 * values that action needs. run() casts the slots back to their types and performs the action. The
 * secondary constructors fix the kind and the slot order for particular callers, so what a slot
 * means depends on which constructor built the object. Several actions report back through a
 * latch, a completion source or a deferred, and take care to release it even when the work throws.
 */
package app.dispatch

import android.app.Application
import android.graphics.Canvas
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.f0_2
import androidx.work.impl.WorkDatabase
import app.download.BackgroundDownloader
import app.download.DownloadTask
import app.overlay2.ComposeOverlayInjector
import app.overlay2.ConsentCheck
import app.overlay2.OverlayState
import app.overlay2.OverlayViewModel
import app.overlay2.StateObserver
import app.vision.CameraController
import app.vision.CameraListener
import app.vision.CaptureConfig
import callbacks.ScheduleCallback
import capture.CaptureCallbackRelay
import channel.ChannelResult
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import db.AppOptions
import db.CloudApp
import diagnostics.ErrorLogger
import firebase.CorePlugin
import firebase.InitializeResponse
import firebase.OptionsMessage
import futures.Completer
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.B_2
import io.sentry.android.core.e_2
import io.sentry.android.core.internal.util.g_2
import io.sentry.config.a_2
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import jobs.BackgroundRunnable
import kotlin.jvm.internal.w_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import links.LinkDefaults
import logs.LogHub
import media.EventDispatcher
import media.MediaEventListener
import media.MediaPeriodId
import io.flutter.plugin.common.MethodChannel
import persistence.EventStore
import pipeline.CaptureSubmitter
import pipeline.PersistTask
import playback.MediaLoadData
import preview.PreviewSubmitter
import replay.ComposeMaskCollector
import replay.MaskModifiers
import scheduling.EventScheduler
import semantics.SemanticsKeys
import androidx.compose.ui.semantics.SemanticsNode
import session.SessionSettings
import transport.EventContext
import transport.EventRecord
import treeutil.ViewTrees
import androidx.compose.ui.node.RootForTest
import uploader.HttpBackend
import workconfig.WorkConfiguration
import workmodel.GenerationalId
import workschedule.WorkScheduler
import workschedule.WorkSchedulers
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties

/**
 * All four slots are vals typed Any?, so a slot holding the wrong type is caught only as a
 * ClassCastException when run() executes, not when the object is built.
 */
class TaskRunnable private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
) : Runnable {



    // The kind selects which deferred action the four captured values belong to.
    override fun run() {
        // Any kind outside 0 to 17 falls through to the else branch, so an unexpected kind runs
        // the mask-collection action instead of failing.
        when (kind) {
            0 -> {
                val task = primary as ResultHandler
                val reportId = secondary as String
                val domainName = tertiary as String
                val deobfuscationFile = quaternary
                // The domain name is passed first and the report id second, the reverse of the
                // order the slots hold them in.
                task.result.error(domainName, reportId, deobfuscationFile)
            }
            1 -> {
                val task = primary as ChannelResult
                val reportId = secondary as String
                val domainName = tertiary as String
                val deobfuscationFile = quaternary
                // Same argument order as kind 0, but the error goes straight to the ChannelResult
                // instead of through a handler's result.
                task.error(domainName, reportId, deobfuscationFile)
            }
            2 -> {
                val task = primary as EventDispatcher
                val preferences = secondary as MediaLoadData
                val instance = quaternary as MediaEventListener
                // The period id comes from the tertiary slot and the load data from the secondary
                // slot, while the window index is read from the dispatcher.
                instance.onEvent(task.windowIndex, tertiary as MediaPeriodId, preferences)
            }
            3 -> {
                val task = primary as CameraController
                val executor = secondary as Executor
                val cameraListener = quaternary as CameraListener
                // The executor and listener are passed through to the controller unchanged,
                // together with the session settings from the tertiary slot.
                task.start(tertiary as SessionSettings, executor, cameraListener)
            }
            4 -> {
                val task = primary as CorePlugin
                val options = secondary as OptionsMessage
                val appName = tertiary as String
                // This completion source receives either the initialize response or any exception
                // thrown anywhere in the try block below.
                val consumer = quaternary as TaskCompletionSource<Any?>
                try {
                    // checkNotEmpty throws on a null or empty key or app id, and the outer catch
                    // routes that to the consumer instead of letting it escape the runnable.
                    val apiKey = Preconditions.checkNotEmpty(options.apiKey, "ApiKey must be set.")
                    val appId = Preconditions.checkNotEmpty(options.appId, "ApplicationId must be set.")
                    val dbHandler = AppOptions(appId, apiKey, options.databaseUrl, options.trackingId, options.messagingSenderId, options.storageBucket, options.projectId)
                    try {
                        // Looper.prepare throws if the thread already has a looper, and that case
                        // is swallowed so a reused pool thread can run this more than once.
                        Looper.prepare()
                    } catch (ignored: Exception) {
                    }
                    val supplier = CloudApp.initializeApp(task.applicationContext, dbHandler, appName)
                    val valueCallback = TaskCompletionSource<Any?>()
                    // The remaining work runs on the plugin's cached thread pool as background
                    // kind 5 and reports into valueCallback.
                    FlutterFirebasePlugin.cachedThreadPool.execute(BackgroundRunnable(task, supplier, valueCallback, 5))
                    // Tasks.await blocks until valueCallback completes and throws if called on the
                    // main thread. Any failure it rethrows lands in the catch below.
                    consumer.setResult(Tasks.await(valueCallback.task) as InitializeResponse)
                } catch (e2: Exception) {
                    consumer.setException(e2)
                }
            }
            5 -> {
                val evt = tertiary as CaptureConfig
                val checkResult = secondary as Map<*, *>
                val subscriber = quaternary as Completer
                val task = primary as CaptureSubmitter
                task.javaClass
                try {
                    // Only a RuntimeException is routed to the completer. An Error thrown by
                    // submit propagates out of run() and leaves the completer unset.
                    task.session.submit(evt, checkResult)
                    // On success the completer is given null, because the submission has no value
                    // to return.
                    subscriber.set(null)
                } catch (re: RuntimeException) {
                    subscriber.setException(re)
                }
            }
            6 -> {
                val evt = tertiary as CaptureConfig
                val checkResult = secondary as Map<*, *>
                val subscriber = quaternary as Completer
                val task = primary as PreviewSubmitter
                task.javaClass
                try {
                    // Same flow as kind 5, but through the preview submitter's session.
                    task.session.submit(evt, checkResult)
                    subscriber.set(null)
                } catch (re: RuntimeException) {
                    subscriber.setException(re)
                }
            }
            7 -> {
                val evt = tertiary as EventContext
                val callback = secondary as ScheduleCallback
                val method = quaternary as EventRecord
                val task = primary as EventScheduler
                task.javaClass
                try {
                    // The uploader is looked up by the backend name in the event context, and a
                    // name with no registered backend yields null.
                    val uploader = task.backendRegistry.get(evt.backendName)
                    // An unknown backend is logged and nothing is stored. A known one has the
                    // record decorated by its HTTP backend and stored inside the store's critical
                    // section as persist kind 5.
                    if (uploader == null) {
                        val message = "Transport backend '" + evt.backendName + "' is not registered"
                        EventScheduler.LOGGER.warning(message)
                        val exception = IllegalArgumentException(message)
                        callback.javaClass
                    } else {
                        (task.guard as EventStore).runCriticalSection(PersistTask(task, evt, (uploader as HttpBackend).decorate(method), 5))
                        callback.javaClass
                    }
                } catch (e: Exception) {
                    // Any failure during lookup or storage is logged by message only and not
                    // rethrown, so the executor never sees it.
                    EventScheduler.LOGGER.warning("Error scheduling event " + e.message)
                    callback.javaClass
                }
            }
            8 -> {
                val task = primary as MethodChannel
                val source = tertiary as CountDownLatch
                val callback = secondary as w_2
                try {
                    // The event is wrapped in a single-entry map, and the latch is handed to the
                    // ChannelResult along with the callback.
                    task.invokeMethod("mapLogEvent", mapOf("event" to quaternary), ChannelResult(callback, source))
                } catch (e2: Exception) {
                    (LogHub.getInstance().logger as ErrorLogger).error("Attempting call mapLogEvent failed.", e2)
                    // If the call itself throws, the latch is counted down here, so a thread
                    // awaiting it is not left blocked.
                    source.countDown()
                }
            }
            9 -> {
                val list = primary as List<*>
                val workRequest = list as List<WorkScheduler>
                // Every scheduler cancels the spec first. Only after all of them have cancelled is
                // scheduling run again.
                for (request in workRequest) {
                    val workSpec = (tertiary as GenerationalId).workSpecId
                    request.cancel(workSpec)
                }
                // Scheduling uses the configuration and database from the slots, against the same
                // scheduler list that just cancelled.
                WorkSchedulers.schedule(secondary as WorkConfiguration, quaternary as WorkDatabase, workRequest)
            }
            10 -> {
                val task = primary as Window
                // peekDecorView returns null until the window's decor view exists. In that case
                // nothing is installed and the window callback is left as it is.
                val view = task.peekDecorView()
                if (view == null) {
                } else {
                    // The window callback is replaced before the decor view is passed on with the
                    // two remaining slot values.
                    task.callback = tertiary as Window.Callback
                    g_2.a(view, secondary as e_2, quaternary as B_2)
                }
            }
            11 -> {
                val view = primary as View
                val screenshot = tertiary as Canvas
                val latch = secondary as ILogger
                val source = quaternary as CountDownLatch
                try {
                    // The view draws into the canvas on whatever thread runs this runnable.
                    view.draw(screenshot)
                } catch (throwable: Throwable) {
                    try {
                        latch.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", throwable)
                    } catch (e3: Throwable) {
                        // If logging the draw failure itself throws, the latch is released before
                        // the rethrow, so the waiter is never stuck.
                        source.countDown()
                        throw e3
                    }
                }
                // Reached after a successful draw or a logged failure. Together with the inner
                // release, this means the latch is counted down exactly once on every path.
                source.countDown()
            }
            12 -> {
                val task = primary as DownloadTask
                val returnValue = secondary as Serializable
                val callbackId = tertiary as String
                val consumer = quaternary as CompletableDeferred<Boolean>
                try {
                    try {
                        // The task is serialized to JSON and becomes the first argument of the
                        // call.
                        val taskJson = BackgroundDownloader.gson.toJson(task.toJsonMap())
                        val params = mutableListOf<Any?>(taskJson)
                        // An ArrayList return value is spread into the argument list, while any
                        // other Serializable is added whole. For example, the task JSON plus a
                        // list of 3 and "x" gives three arguments.
                        if (returnValue is ArrayList<*>) {
                            params.addAll(returnValue)
                        } else {
                            params.add(returnValue)
                        }
                        val cachedChannel = BackgroundDownloader.backgroundChannel
                        if (cachedChannel != null) {
                            // The call is posted with no result callback, so success here means
                            // only that the call was issued.
                            cachedChannel.invokeMethod(callbackId, params, null)
                            // When forceFailPost is set, the deferred is left open here, and the
                            // finally block completes it with false.
                            if (!BackgroundDownloader.forceFailPost) {
                                consumer.complete(true)
                            }
                        } else {
                            Log.i("TaskWorker", "Could not post $callbackId to background channel")
                        }
                    } catch (e: Exception) {
                        Log.w("TaskWorker", "Exception trying to post $callbackId to background channel: ${e.message}")
                    }
                } finally {
                    // Every path, including a missing channel or an exception, ends with the
                    // deferred completed. A true set earlier is kept, and otherwise it becomes
                    // false.
                    if (!consumer.isCompleted) {
                        consumer.complete(false)
                    }
                }
            }
            13 -> {
                val sb = quaternary as StringBuilder
                val url = LinkDefaults.BASE_URI
                // The builder's current text becomes the error details, with the tertiary slot
                // passed as the code and the secondary slot as the message.
                val message = sb.toString()
                (primary as ChannelResult).error(tertiary as String, secondary as String, message)
            }
            14 -> {
                val injector = primary as ComposeOverlayInjector
                val activity = secondary as FragmentActivity
                val commonDto = quaternary as a_2
                val vmScope = tertiary as String?
                injector.currentActivity = activity
                val pendingJobs = injector.queue
                // This cancels jobs still running from an earlier attach but keeps the queue scope
                // itself usable for the launches below.
                pendingJobs.coroutineContext.cancelChildren()
                val pending = injector.pendingViewModel
                // The pending view model is reused only when its current overlay state carries a
                // config equal to the new one. Otherwise a new model is built.
                val reusableVm = if (pending != null && (pending.state.value as OverlayState).config == commonDto) pending else null
                val vm = reusableVm ?: run {
                    val current = injector.currentActivity
                    // When a pending model exists but is being replaced, any overlay view with the
                    // fixed id is removed from the activity content before the new model is
                    // created.
                    if (pending != null && current != null) {
                        val content = ViewTrees.contentView(current)
                        val staleOverlay = content.findViewById<ComposeView>(2131361889)
                        if (staleOverlay != null) {
                            content.removeView(staleOverlay)
                        }
                    }
                    OverlayViewModel(injector.analytics, commonDto)
                }
                injector.pendingViewModel = vm
                // The scope is stored even when it is null or empty, which clears any earlier one.
                // The consent check starts only for a non-empty value.
                vm.activeScope.value = vmScope
                if (vmScope != null && vmScope.length != 0) {
                    val asyncScope = f0_2.k(vm)
                    asyncScope.launch { ConsentCheck(vm, vmScope, commonDto).check() }
                }
                // The observer runs in the injector's queue scope, so the next run of this action
                // cancels it through cancelChildren.
                pendingJobs.launch { StateObserver(vm, injector).observe() }
                injector.attachComposeView(vm)
                // Registration happens on every run. The cast requires the event bus context's
                // application context to be an Application.
                val applicationContext = injector.eventBus.context.applicationContext
                (applicationContext as Application).registerActivityLifecycleCallbacks(injector)
            }
            15 -> {
                // Relays a completed capture to the wrapped callback, with the session in the
                // tertiary slot and the total result in the quaternary slot.
                val wrapper = primary as CaptureCallbackRelay
                val requestResult = secondary as CaptureRequest
                val session = quaternary as TotalCaptureResult
                val callback = tertiary as CameraCaptureSession
                (wrapper.callback as CameraCaptureSession.CaptureCallback).onCaptureCompleted(callback, requestResult, session)
            }
            16 -> {
                // Relays a partial result to the wrapped callback's onCaptureProgressed, using the
                // same slot layout as kind 15.
                val captureRequest = primary as CaptureCallbackRelay
                val result = secondary as CaptureRequest
                val partialResult = quaternary as CaptureResult
                val cameraCaptureSession = tertiary as CameraCaptureSession
                (captureRequest.callback as CameraCaptureSession.CaptureCallback).onCaptureProgressed(cameraCaptureSession, result, partialResult)
            }
            17 -> {
                // Relays a capture failure to the wrapped callback, with the CaptureFailure in the
                // quaternary slot.
                val request = primary as CaptureCallbackRelay
                val result = secondary as CaptureRequest
                val nativeRequest = quaternary as CaptureFailure
                val cameraCaptureSession = tertiary as CameraCaptureSession
                (request.callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(cameraCaptureSession, result, nativeRequest)
            }
            else -> {
                val view = primary as View
                val collector = tertiary as ComposeMaskCollector
                val config = collector.options
                val source = secondary as CountDownLatch
                val result = quaternary as ArrayList<Any?>
                try {
                    // Only a view that is a RootForTest can be scanned. Any other view is logged
                    // and adds nothing to the result.
                    val viewRootImpl = view as? RootForTest
                    val semanticsOwnerCast = viewRootImpl?.semanticsOwner
                    if (semanticsOwnerCast != null) {
                        val cache = LinkedHashMap<Any?, Any?>()
                        val rootWithMergingDisabled = SemanticsNode(semanticsOwnerCast.rootLayoutNode, true)
                        // A detached root contributes no nodes, so the result list stays as the
                        // caller passed it.
                        if (!rootWithMergingDisabled.layoutNode.isDetached) {
                            ViewTrees.collectNodes(cache, rootWithMergingDisabled)
                        }
                        // Nodes come out in insertion order, because LinkedHashMap keeps it.
                        val compositeResult = cache.values.toList()
                        val nodeRenderers = compositeResult as List<SemanticsNode>
                        for (child in nodeRenderers) {
                            val hasEditableText = child.config.props.containsKey(SemanticsProperties.EditableText)
                            val hasEditableTextEntry = child.config.props.containsKey(SemanticsActions.SetText)
                            val hasContentDescription = child.config.props.containsKey(SemanticsProperties.ContentDescription)
                            val isWebView = child.config.props.containsKey(SemanticsKeys.WebView)
                            val hasMaskModifier = child.config.props.containsKey(MaskModifiers.Mask)
                            // An explicit mask modifier wins. A value of true masks the node, and
                            // false exempts it from every other rule below.
                            if (hasMaskModifier && child.config.get(MaskModifiers.Mask) as Boolean) {
                                val geometricRect = child.boundsInRoot
                                val request = ComposeMaskCollector.toRect(geometricRect)
                                result.add(request)
                            } else if (!hasMaskModifier) {
                                // Editable text is masked when maskAllText is on or the node has a
                                // content description. For example, a field with maskAllText off
                                // and no description skips masking and falls to the web view
                                // check.
                                if (!hasEditableText && !hasEditableTextEntry || !config.privacy.maskAllText && !hasContentDescription) {
                                    // A web view node is masked only when maskWebViews is on.
                                    if (isWebView && config.privacy.maskWebViews) {
                                        val webRect = child.boundsInRoot
                                        val request = ComposeMaskCollector.toRect(webRect)
                                        result.add(request)
                                    }
                                } else {
                                    val fieldRect = child.boundsInRoot
                                    val request = ComposeMaskCollector.toRect(fieldRect)
                                    result.add(request)
                                }
                            }
                        }
                    } else {
                        config.logger.log("View is not a RootForTest: $view")
                    }
                } catch (throwable: Throwable) {
                    try {
                        config.logger.log("Session Replay findMaskableComposeWidgets (main thread) failed: $throwable")
                    } catch (e3: Throwable) {
                        // If the logger throws, the latch is still released before the rethrow.
                        // The normal path and the logged-failure path both reach the final
                        // countDown instead.
                        source.countDown()
                        throw e3
                    }
                }
                source.countDown()
            }
        }
    }

    /**
     * Builds a kind 4 runnable with the slots in argument order. The completion source is stored
     * untyped and read back in run() as TaskCompletionSource<Any?>.
     */
    constructor(task: CorePlugin, options: OptionsMessage, appName: String, completion: TaskCompletionSource<InitializeResponse>) : this(
        4,
        task,
        options,
        appName,
        completion
    ) {
    }

    /**
     * The second and third arguments swap places: secondary goes into the tertiary slot and
     * tertiary into the secondary slot. For example, (a, b, c, d, 7) gives kind 7 with secondary c
     * and tertiary b.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, arg5: Int) : this(
        arg5,
        primary,
        tertiary,
        secondary,
        quaternary
    ) {
    }

    /**
     * Secondary and quaternary swap while tertiary stays put, so (a, b, c, d, 5, true) gives
     * secondary d and quaternary b. The flag's value is never read and only tells this overload
     * apart from the five-argument one.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, arg5: Int, booleanFlag: Boolean) : this(
        arg5,
        primary,
        quaternary,
        tertiary,
        secondary
    ) {
    }

    /**
     * Kind 12 with the slots in argument order, matching what run() reads for the download post.
     */
    constructor(task: DownloadTask, returnValue: Serializable, callbackId: String, consumer: CompletableDeferred<Boolean>) : this(
        12,
        task,
        returnValue,
        callbackId,
        consumer
    ) {
    }

    /**
     * Kind 14, with vmScope stored in the tertiary slot and commonDto in the quaternary slot,
     * matching how run() reads them.
     */
    constructor(injector: ComposeOverlayInjector, activity: FragmentActivity, commonDto: a_2, vmScope: String?) : this(
        14,
        injector,
        activity,
        vmScope,
        commonDto
    ) {
    }
}
