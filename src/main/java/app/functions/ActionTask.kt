/*
 * Packs many unrelated deferred actions into one callable. The constructor stores three untyped
 * operands and a kind code, and invoke() casts target, arg and extra to whatever that kind expects
 * before it runs the matching branch. The value of that branch is what invoke() returns, so some
 * kinds yield Unit, others a message string, a Java type, a certificate list or a newly built
 * object. A kind paired with operands of the wrong types fails with ClassCastException at the
 * first cast.
 */
package app.functions

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.background.ShapeNode
import androidx.compose.runtime.collection.MutableVector
import app.common.Timestamps
import app.common.TypeKey
import app.coroutines.CoroutineCalls
import kotlinx.coroutines.CoroutineScope
import app.drawing.NodeDrawScope
import app.factories.ItemFactory
import app.factories.config.FactoryParams
import app.http.CertificatePinning
import app.http.HttpAddress
import app.http.TlsHandshake
import app.json.JsonFormat
import app.json.JsonReading
import app.menu.MenuLink
import app.options.OptionEntry
import app.options.OptionLink
import app.overlay2.ComposeOverlayInjector
import app.picker.PickerEntry
import app.picker.actions.PickerCallback
import app.reflect.components.ScopeComponents
import app.reflect.descriptors.ClassDeclaration
import app.reflect.java.JavaScope
import app.reflect.java.MemberComputation
import app.reflect.java.members.MemberOwner
import app.reflect.java.model.JavaMember
import app.reflect.runtime.ClassData
import app.reflect.runtime.ReflectedClass
import app.reflect.runtime.ReflectionClasses
import app.reflect.runtime.ReflectionError
import app.reflect.storage.LazyValue
import app.reflect.types.TypeModel
import app.rum.ViewScope
import app.runtime.ComposerCore
import app.runtime.ContentReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.runtime.SlotCursor
import app.runtime.changes.ChangeList
import androidx.compose.foundation.gestures.BringIntoViewSpec
import app.scroll.ScrollRequest
import app.scroll.ScrollTarget
import app.scroll.ViewportNode
import app.serialization.Deserializer
import app.sheets.ExpandSheetBlock
import app.sheets.HideSheetBlock
import app.sheets.HideSheetCompletion
import app.sheets.SheetModel
import app.sheets.SheetValue
import app.support.TextActions
import app.surveys.client.SurveyClient
import app.surveys.config.SurveyConfig
import app.surveys.listeners.SurveyListener
import app.surveys.store.SurveyStore
import app.text.AnnotatedRange
import app.text.ClickableLink
import app.text.TextLink
import app.text.UrlLink
import app.transitions.TransitionFrame
import app.transitions.TransitionModel
import app.transitions.TransitionSpec
import app.transitions.TransitionTarget
import app.views.ActivityViews
import app.views.ListenerHolders
import io.intercom.android.sdk.survey.block.BlockExtensionsKt
import io.sentry.SentryReplayEvent
import io.sentry.android.replay.capture.c_2
import io.sentry.android.replay.w_2
import io.sentry.protocol.t_2
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Date
import java.util.NoSuchElementException
import kotlin.jvm.internal.Ref

class ActionTask (val target: Any?, val arg: Any?, val extra: Any?, val kind: Int) : () -> Any? {

    /**
     * Kind 9: target is the sheet, arg is the scope the hide coroutine is launched in, and extra
     * is the callback handed to the completion handler.
     */
    constructor(item: SheetModel, scope: CoroutineScope, onDismiss: () -> Any?) : this(item, scope, onDismiss, 9)

    /** Kind 11: the movable content that invoke() runs as the guarded body. */
    private var reference: ContentReference? = null

    constructor(composer: ComposerCore, changes: ChangeList, reader: SlotCursor, reference: ContentReference?) :
        this(composer, changes, reader, 11) { this.reference = reference }

    /**
     * The when is used as an expression, so every branch must produce a value; branches that only
     * cause side effects end in an explicit Unit.
     */
    override fun invoke(): Any? {
        val prints = when (kind) {
            // Kind 0 detaches a view listener: the attach-state listener in arg is removed from
            // the view first, then the pool-release listener in extra is dropped from the view's
            // holder list, so neither fires again for this view.
            0 -> {
                val view = target as View
                view.removeOnAttachStateChangeListener(arg as View.OnAttachStateChangeListener)
                val listener = extra as PoolReleaseListener
                ListenerHolders.holderFor(view).listeners.remove(listener)
                Unit
            }
            // Kinds 1, 3 and 4 all call TextActions.handleText with the context and service. They
            // differ only in where the text comes from: a raw string, an OptionLink value or a
            // MenuLink value.
            1 -> {
                val text = extra as String
                TextActions.handleText(target as Context, arg as PlatformService, text)
                Unit
            }
            // Kind 2 opens a tapped text link. A UrlLink with a listener is passed to that
            // listener's span handler, and only when there is no listener does it fall back to
            // launching an ACTION_VIEW intent for the URL.
            2 -> {
                val action = (arg as AnnotatedRange).item as TextLink
                val uriLauncher = extra as UriLauncher
                if (action is UrlLink) {
                    val listener = action.listener
                    // handled is Unit when the listener path ran and null otherwise; the null case
                    // selects the intent fallback below.
                    val handled = if (listener != null) {
                        BlockExtensionsKt.a(listener.span as URLSpan, listener.context as Context, action)
                        Unit
                    } else {
                        null
                    }
                    if (handled == null) {
                        try {
                            val url = action.url
                            try {
                                // When no app can handle the URI, ActivityNotFoundException is
                                // rethrown as IllegalArgumentException, and the outer catch
                                // swallows it, so an unopenable link does nothing.
                                uriLauncher.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                throw IllegalArgumentException("Can't open $url.", e)
                            }
                        } catch (e: IllegalArgumentException) {
                            // a link that cannot be opened is ignored
                        }
                    }
                } else if (action is ClickableLink) {
                    // A ClickableLink has no URL fallback, so with no listener the click has no
                    // effect.
                    val listener = action.listener
                    if (listener != null) {
                        BlockExtensionsKt.a(listener.span as URLSpan, listener.context as Context, action)
                    }
                }
                Unit
            }
            3 -> {
                val text = (extra as OptionLink).value
                TextActions.handleText(target as Context, arg as PlatformService, text)
                Unit
            }
            4 -> {
                val it = (extra as MenuLink).value
                TextActions.handleText(target as Context, arg as PlatformService, it)
                Unit
            }
            // Kind 5 sets the target flag to false and stores the chosen OptionEntry into arg; the
            // branch ends in an assignment, so it yields Unit.
            5 -> {
                (target as MutableState<Any?>).value = false
                (arg as MutableState<Any?>).value = extra as OptionEntry
            }
            // Kind 6 finds the Java generic type for one supertype of a reflected class. It maps
            // the model's class declaration to a Java class, returns genericSuperclass when that
            // class is the direct superclass, and otherwise returns the matching generic
            // interface.
            6 -> {
                val supertype = (target as TypeModel).constructorModel().declaration()
                // Only class declarations can be mapped; any other kind of declaration ends the
                // lookup with ReflectionError.
                if (supertype !is ClassDeclaration) throw ReflectionError("Supertype not a class: $supertype")
                val supertypeClass = ReflectionClasses.toJavaClass(supertype)
                val owner = arg as ClassData
                if (supertypeClass == null) throw ReflectionError("Unsupported superclass of $owner: $supertype")
                val jClass = (extra as ReflectedClass).jClass
                if (jClass.superclass == supertypeClass) {
                    jClass.genericSuperclass
                } else {
                    // interfaces and genericInterfaces list the same types in declaration order,
                    // so an index found in one selects the matching entry in the other: a
                    // supertype at position 1 of interfaces returns genericInterfaces[1].
                    val index = jClass.interfaces.indexOf(supertypeClass)
                    if (index < 0) {
                        throw ReflectionError("No superclass of $owner in Java reflection for $supertype")
                    }
                    jClass.genericInterfaces[index]
                }
            }
            // Kind 7 only builds a diagnostic message. The raw bytes are joined with commas, so
            // the bytes 65 and 0 appear as "65,0".
            7 -> {
                val jsonFile = target as File
                val name = jsonFile.name
                val rawBytes = (extra as ByteArray).joinToString(",")
                val decodedFileContent = arg as String
                "Decoded file ($name) content contains NULL character, file content={$decodedFileContent}, raw_bytes=$rawBytes"
            }
            // Kind 8 hands the key and params to the factory and returns whatever create builds.
            8 -> {
                val base = arg as TypeKey
                val length = extra as FactoryParams
                (target as ItemFactory).create(
                    base,
                    length
                )
            }
            // Kind 9 hides the sheet only if the drag state accepts Hidden. The hide block then
            // runs in a coroutine on arg, and when that job completes the completion handler
            // receives the sheet and the extra callback. If the change is refused, nothing is
            // launched.
            9 -> {
                val item = target as SheetModel
                if (item.dragState.confirmChange(SheetValue.Hidden)) CoroutineCalls.launch(
                    arg as CoroutineScope,
                    null,
                    null,
                    HideSheetBlock(item, null),
                    3
                ).onCompletion(
                    HideSheetCompletion(
                        item,
                        extra as () -> Any?,
                        0
                    )
                )
                Unit
            }
            // Kind 10 mirrors kind 9 for Expanded but always returns true, even when the change is
            // refused and no coroutine starts. The expand block receives extra, which need not be
            // the same object as target.
            10 -> {
                if ((target as SheetModel).dragState.confirmChange(SheetValue.Expanded)) CoroutineCalls.launch(
                    arg as CoroutineScope,
                    null,
                    null,
                    ExpandSheetBlock(extra as SheetModel, null),
                    3
                )
                true
            }
            // Kind 11 swaps composer state around a guarded body. It saves the writer's change
            // list, the reader and both node maps, installs the given list and cursor and nulls
            // the maps. Nested finally blocks then restore each of these in reverse order, so the
            // composer returns to its prior state even if the body throws.
            11 -> {
                val subcomposeLayoutState = target as ComposerCore
                val slotId = subcomposeLayoutState.changeWriter
                val state = arg as ChangeList
                val content = extra as SlotCursor
                val previousState = slotId.changes
                try {
                    slotId.changes = state
                    val previousScope = subcomposeLayoutState.reader
                    val previousPrecomposeMap = subcomposeLayoutState.nodeIndexes
                    val previousReusableSlotIdsSetForSubcompositions = subcomposeLayoutState.nodeCounts
                    subcomposeLayoutState.nodeIndexes = null
                    subcomposeLayoutState.nodeCounts = null
                    try {
                        subcomposeLayoutState.reader = content
                        // implicitRootStart is saved and forced to false innermost, so on
                        // unwinding it is the first value restored.
                        val previousImplicitRootStart = slotId.implicitRootStart
                        try {
                            slotId.implicitRootStart = false
                            // without a content reference this fails with NullPointerException
                            reference!!.content()
                        } finally {
                            slotId.implicitRootStart = previousImplicitRootStart
                        }
                    } finally {
                        subcomposeLayoutState.reader = previousScope
                        subcomposeLayoutState.nodeIndexes = previousPrecomposeMap
                        subcomposeLayoutState.nodeCounts = previousReusableSlotIdsSetForSubcompositions
                    }
                } finally {
                    slotId.changes = previousState
                }
            }
            // Kinds 12 and 13 only return log messages; in both, arg holds the session id.
            12 -> {
                "Failed to track ${extra as String} error, session ${arg as String} has ended"
            }
            // The view key URL picks the label: the two known URLs give AppLaunch or Background
            // and any other URL gives Custom, producing for example "Failed to track Custom view
            // in session with different UUID ...".
            13 -> "Failed to track ${
                when ((extra as ViewScope).key.url) {
                    "com/datadog/application-launch/view" -> "AppLaunch"
                    "com/datadog/background/view" -> "Background"
                    else -> "Custom"
                }
            } view in session with different UUID ${arg as String}"
            // Kind 14 does not compute the member here. It builds a MemberComputation over the
            // scope, member and owner and returns it wrapped in a LazyValue backed by the scope's
            // storage.
            14 -> (target as JavaScope).let {
                val storage = (it.context.components as ScopeComponents).storage
                val computation = MemberComputation(
                    it,
                    arg as JavaMember,
                    extra as MemberOwner
                )
                LazyValue(storage, computation)
            }
            // Kind 15 clears the extra flag before it calls the picker callback with the entry's
            // value, so the flag already reads false while the callback runs.
            15 -> {
                (extra as MutableState<Any?>).value = false
                val entry = arg as PickerEntry
                (target as PickerCallback).invoke(entry.value)
                Unit
            }
            // Kind 16 decodes with the given format and deserializer and returns the decoded
            // value.
            16 -> (target as JsonFormat).let {
                JsonReading.decode(
                    it,
                    arg as Deserializer
                )
            }
            // Kinds 17 to 22 write key/value strings through extra's i, and every write is skipped
            // when i is null. In kinds 18, 19, 20 and 22 a null arg is written as the text "null",
            // because toString is called on the nullable value.
            17 -> {
                // A null config writes none of the four keys.
                val config = arg as w_2?
                if (config != null) {
                    val scope = extra as c_2
                    scope.i?.i("config.height", config.b.toString())
                    scope.i?.i("config.width", config.a.toString())
                    scope.i?.i("config.frame-rate", config.e.toString())
                    scope.i?.i("config.bit-rate", config.f.toString())
                }
                Unit
            }
            18 -> {
                (extra as c_2).i?.i("replay.id", (arg as t_2?).toString())
                Unit
            }
            19 -> {
                (extra as c_2).i?.i("segment.id", (arg as Int?).toString())
                Unit
            }
            20 -> {
                (extra as c_2).i?.i("replay.type", (arg as SentryReplayEvent.ReplayType?).toString())
                Unit
            }
            // Unlike the other keys, a null date passes null rather than "null", because the
            // formatting runs only inside let.
            21 -> {
                (extra as c_2).i?.i("segment.timestamp", (arg as Date?)?.let {
                    Timestamps.format(
                        it
                    )
                })
                Unit
            }
            22 -> {
                (extra as c_2).i?.i("replay.screen-at-start", (arg as String?).toString())
                Unit
            }
            // Kind 23 builds the node's shape outline at the current canvas size and layout
            // direction. The branch itself yields Unit, so the outline is returned through the
            // ObjectRef in target.
            23 -> {
                val shape = (arg as ShapeNode).shape
                val scope = extra as NodeDrawScope
                val outline = shape.createOutline(scope.canvasScope.size(), scope.layoutDirection, scope)
                (target as Ref.ObjectRef<Any?>).element = outline
            }
            // Kind 24 returns the peer chain as X509 certificates. With a chain cleaner, the chain
            // is first cleaned for the host in extra; without one, the given list is used
            // unchanged. Any certificate that is not X509 makes the map fail with
            // ClassCastException.
            24 -> {
                val cleaner = (target as CertificatePinning).chainCleaner
                @Suppress("UNCHECKED_CAST")
                val certificatesList = arg as List<Certificate>
                val certificatesPinnedChain =
                    if (cleaner != null) cleaner.clean(extra as String, certificatesList) else certificatesList
                certificatesPinnedChain.map { it as X509Certificate }
            }
            // Kind 25 settles scroll requests after the viewport changes. Newest first, it resumes
            // every queued request whose bounds are null or fully visible and stops at the first
            // one still out of view. It then stops focus tracking once the focused bounds are
            // visible and stores the recomputed offset into arg.
            25 -> {
                val start = target as ViewportNode
                val queue = start.requests
                // resume every pending request whose bounds are already fully visible
                while (true) {
                    val requests = queue.items as MutableVector<Any?>
                    val size = requests.size
                    // Requests are taken from the end of the vector: with three queued and only
                    // the last two visible, two resume and the first stays queued.
                    if (size == 0) break
                    if (size == 0) throw NoSuchElementException("MutableVector is empty.")
                    // A request whose bounds lambda returns null counts as satisfied and is
                    // resumed.
                    val item = (requests.content[size - 1] as ScrollRequest).currentBounds.invoke()
                    if (item != null && !start.isFullyVisible(item, start.viewportSize)) break
                    val old = (
                            requests.removeAt(requests.size - 1) as ScrollRequest
                            ).continuation
                    // Resuming the continuation lets the suspended caller that queued this request
                    // carry on.
                    old.resumeWith(Result.success(Unit))
                }
                if (start.trackingFocus) {
                    val layout = start.focusedBounds()
                    if (layout != null && start.isFullyVisible(layout, start.viewportSize)) start.trackingFocus = false
                }
                val offset = ViewportNode.computeOffset(
                    start,
                    extra as BringIntoViewSpec
                )
                (arg as ScrollTarget).offset = offset
                Unit
            }
            // Kind 26 needs a chain cleaner, since !! throws NullPointerException when there is
            // none. It cleans the handshake's peer certificates for the address's host.
            26 -> {
                val cleaner = (target as CertificatePinning).chainCleaner!!
                val list = (arg as TlsHandshake).peerCertificates()
                cleaner.clean((extra as HttpAddress).url.host, list)
            }
            // Kind 27 tears down the overlay. It cancels the session job and removes the compose
            // view with a fixed id from the activity's content root when that view is present. It
            // then cancels the scope obtained by passing the owner to k, unregisters the
            // injector's activity callbacks, clears the tracker and forgets the owner, and finally
            // removes extra from arg.
            27 -> {
                (
                        target as ComposeOverlayInjector
                        ).let { injector: ComposeOverlayInjector ->
                    CoroutineCalls.cancelContext(injector.session.job)
                    val activity = injector.activity
                    if (activity != null) {
                        val group = ActivityViews.contentRoot(activity)
                        // findViewById returns null when no view with that id is in the hierarchy,
                        // so a repeated teardown skips this removal.
                        val view = group.findViewById<ComposeView>(2131361889)
                        if (view != null) {
                            group.removeView(view)
                        }
                    }
                    val owner = injector.lifecycleOwner
                    if (owner != null) {
                        CoroutineCalls.cancelScope(androidx.lifecycle.f0_2.k(owner), null)
                    }
                    (
                    injector.host.context.applicationContext as Application
                            ).unregisterActivityLifecycleCallbacks(injector)
                    injector.tracker.clear()
                    // With lifecycleOwner null, a later teardown skips the scope cancel.
                    injector.lifecycleOwner = null
                    (arg as ViewGroup).removeView(
                        extra as ComposeView
                        )
                }
            }
            // Kind 28 creates a transition frame for the spec in extra, targeting the value read
            // from target and pairing the model's current range with that new target.
            28 -> {
                val value = (target as State<Any?>).value as TransitionTarget
                val model = arg as TransitionModel
                val pair = Pair((model.state.current as State<Any?>).value as ClosedFloatingPointRange<Float>, value)
                TransitionFrame(
                    model,
                    value,
                    extra as TransitionSpec,
                    pair
                )
            }
            else -> {
                // Every other kind is the survey notification. It reads the cached surveys, uses
                // an empty list when there are none and passes them to the client's listener if
                // one is set. Any Throwable, including a failed cast, is logged instead of
                // rethrown.
                try {
                    val store = target as SurveyStore
                    // Only the read of the surveys is synchronized; the listener is called outside
                    // the lock.
                    val listeners = synchronized(store.lock) {
                        store.surveys
                    } ?: emptyList()
                    ((arg as SurveyClient).listener as SurveyListener?)?.onSurveysLoaded(listeners)
                } catch (
                    @Suppress("TooGenericExceptionCaught") e: Throwable
                ) {
                    (extra as SurveyConfig).logger.log("Failed to notify surveys loaded: $e.")
                }
                Unit
            }
        }
        return prints
    }
}
