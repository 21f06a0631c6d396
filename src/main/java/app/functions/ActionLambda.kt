/*
 * Bundles many unrelated one-argument callbacks into one class: the constructor stores an integer
 * tag plus two captured values, and invoke switches on the tag and casts first, second and the
 * call argument to whatever types that branch expects. Each tag must be paired with captured
 * values of the matching types, because a mismatch only shows up as a ClassCastException when
 * invoke runs. Some branches register something and return a disposer object, key-event branches
 * return a Boolean, one returns an empty string, and the rest run side effects and return Unit.
 * The two secondary constructors fix the tag at 22 and 25 and put the values into the slots those
 * branches read.
 */
package app.functions

import P1.n

import Qj.o

import android.content.ClipDescription
import android.content.Context
import android.os.CancellationSignal
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.lifecycle.Lifecycle

import com.google.gson.Gson

import com.posthog.internal.PostHogFlagsRequest

import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.lang.reflect.Type
import java.nio.charset.Charset

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import app.core.AppModule
import app.di.Registry
import app.di.StartScope
import app.di.android.ContextFactory
import app.di.factory.InstanceFactory
import app.list.ItemTypeLambda
import app.message.ui.MessageItemContent
import app.message.ui.MessageListSlots
import app.message.viewmodel.MessagesViewModel
import app.repository.ContextRepository
import app.service.ContextService
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.focus.FocusManager
import java.lang.ref.WeakReference
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.Job
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties

/**
 * One function object standing for many small lambdas; [tag] selects which body [invoke] runs,
 * [first] and [second] hold the values that body captured.
 */
class ActionLambda(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Builds the registration callback for tag 22; the context goes into first and the module into
     * second, the same order branch 22 reads them back in.
     */
    constructor(
        module: AppModule,
        context: Context,
    ): this(22, context, module)

    /**
     * Fixes the tag at 25, with host in first and keyboard in second, the slots branch 25 casts
     * them from.
     */
    constructor(
        flag: Boolean,
        primaryText: String?,
        secondaryText: String?,
        tertiaryText: String?,
        host: TextFieldController,
        keyboard: SoftwareKeyboardController,
    ): this(25, host, keyboard)

    /**
     * Any tag without its own branch, including negative ones, falls through to the final else
     * branch, which expects transition values.
     */
    override fun invoke(input: Any?): Any? = when (tag) {
        0 -> {
            // The callbacks are registered on the application context, not on the given context;
            // the variant-0 DisposeCallback receives both the context and the callbacks.
            val context = first as Context
            val applicationContext = context.applicationContext
            val callbacks = second as ConfigurationCallbacks
            applicationContext.registerComponentCallbacks(callbacks)
            DisposeCallback(0, context, callbacks)
        }
        1 -> {
            // Same pattern as tag 0 for ResourceCallbacks, with disposer variant 1.
            val context = first as Context
            val applicationContext = context.applicationContext
            val callbacks = second as ResourceCallbacks
            applicationContext.registerComponentCallbacks(callbacks)
            DisposeCallback(1, context, callbacks)
        }
        2 -> {
            // Nothing is registered here; the new host is only wired to a CallbackLambda over the
            // owner and returned.
            val owner = second as InputSessionOwner
            val callback = CallbackLambda(owner, 0)
            val node = first as D0.z_2
            InputSessionHost(node, callback)
        }
        3 -> {
            // Setting disposed, walking the connections and calling g all happen inside one hold
            // of host.lock, so any other code that takes that lock sees them as a single step.
            val host = first as InputSessionHost
            synchronized(host.lock) {
                host.disposed = true
                val connections = host.connections
                val items = connections.content
                val count = connections.size
                for (index in 0 until count) {
                    // get() may return null, and such entries are skipped.
                    val connection = (items[index] as WeakReference<*>).get() as n?
                    if (connection != null) {
                        // b is nulled right after it is passed to a, so a later walk over the same
                        // connection does not pass it again.
                        val pending = connection.b
                        if (pending != null) {
                            connection.a(pending)
                            connection.b = null
                        }
                    }
                }
                host.connections.clear()
            }
            // The session is reset after the lock is released, so this part is not serialized
            // against other holders of host.lock.
            val session = (second as InputSessionOwner).session
            session.b.set(null)
            session.a.c()
            Unit
        }
        4 -> {
            val dispatcher = first as FrameDispatcher
            val callback = second as FrameCallbackAdapter
            // The removal holds dispatcher.lock while it changes frameCallbacks.
            synchronized(dispatcher.lock) {
                dispatcher.frameCallbacks.remove(callback)
            }
            Unit
        }
        5 -> {
            ((first as ChoreographerClock).choreographer as Choreographer)
                .removeFrameCallback(second as FrameCallbackAdapter)
            Unit
        }
        6 -> {
            // A disposed composition is left untouched; otherwise lastContent is stored before
            // either path below, so the lifecycle observer and the immediate path both see the
            // newest content.
            val owners = input as ViewTreeOwners
            val composition = first as LifecycleAwareComposition
            if (!composition.disposed) {
                val lifecycle = owners.lifecycleOwner.lifecycle
                val content = second as W0.c_2
                composition.lastContent = content
                // On the first call the composition only starts observing the lifecycle and
                // composes nothing now. Later calls compose at once, but only when the lifecycle
                // is at least CREATED; below that state the stored content waits.
                if (composition.lifecycle == null) {
                    composition.lifecycle = lifecycle
                    lifecycle.addObserver(composition)
                } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    val wrapped = CompositionContentLambda(composition, content, 1)
                    val composable = W0.c_2(wrapped, -2000640158, true)
                    composition.original.j(composable)
                }
            }
            Unit
        }
        7 -> {
            // The callback fires only when the input differs from the captured value by equals;
            // because the input is cast to a non-null type, a null captured value always counts as
            // different.
            val value = input as TextFieldValue
            if ((first as TextFieldValue?) != value) {
                (second as Function1<Any?, Any?>).invoke(value)
            }
            Unit
        }
        8 -> {
            // The result reports whether the event was consumed: true only in the branch that
            // calls e(null).
            val keyEvent: KeyEvent = (input as androidx.compose.ui.input.key.KeyEvent).a
            // back key releases an active selection
            if ((first as B0.m0_2).a() == B0.Y_2.Selection && keyEvent.keyCode == KeyEvent.KEYCODE_BACK
                && pe.b_2.m(r1.c_2.o(keyEvent), 1)) {
                (second as F0.O_2).e(null)
                true
            } else {
                false
            }
        }
        9 -> {
            val builder = input as x1.X_2
            // A null result from B0.h0_2.l places nothing. A pair without an offset provider is
            // placed at offset 0, and providers are called now, at placement time.
            val provider = (second as B0.p0_2).a
            val placements = B0.h0_2.l(first as List<*>, provider)
            if (placements != null) {
                val size = placements.size
                for (index in 0 until size) {
                    val pair = placements[index] as Pair<*, *>
                    val placeable = pair.first as Placeable
                    val offsetProvider = pair.second as Function0<*>?
                    x1.X_2.f(builder, placeable, if (offsetProvider != null) (offsetProvider.invoke() as IntOffset).packedValue else 0L)
                }
            }
            Unit
        }
        10 -> {
            val keyEvent: KeyEvent = (input as androidx.compose.ui.input.key.KeyEvent).a
            // Stays false for any event that fails the device checks or matches none of the five
            // key tests.
            var handled = false
            val device: InputDevice? = keyEvent.device
            // only physical D-pad presses move focus or open the keyboard
            if (device != null && device.supportsSource(513) && !device.isVirtual
                && pe.b_2.m(r1.c_2.o(keyEvent), 2) && keyEvent.source != 257) {
                val focusManager = first as FocusManager
                // The first four tests each call g with a different argument and return its
                // result. The fifth reports the event as handled even when there is no keyboard to
                // show.
                if (B0.h0_2.k(19, keyEvent)) {
                    handled = focusManager.g(5)
                } else if (B0.h0_2.k(20, keyEvent)) {
                    handled = focusManager.g(6)
                } else if (B0.h0_2.k(21, keyEvent)) {
                    handled = focusManager.g(3)
                } else if (B0.h0_2.k(22, keyEvent)) {
                    handled = focusManager.g(4)
                } else if (B0.h0_2.k(23, keyEvent)) {
                    val keyboard = (second as B0.m0_2).c
                    if (keyboard != null) {
                        (keyboard as DelegatingKeyboardController).show()
                    }
                    handled = true
                }
            }
            handled
        }
        11 -> {
            // Only builds a variant-2 DisposeCallback over the state and target; nothing happens
            // at call time.
            val state = first as MutableState<*>
            val target = second as MutableInteractionSource
            DisposeCallback(2, state, target)
        }
        12 -> {
            // When any step yields null (the gate, the layout result or the selection), no outline
            // is set and the layer keeps its current clip settings.
            val scope = input as GraphicsLayerScope
            val manager = first as B0.b1_2
            var path: Path? = null
            // B0.q_2(manager, 2) is built and invoked at once, and its Boolean gates the whole
            // path computation.
            if (B0.q_2(manager, 2).invoke() as Boolean) {
                val layoutResult = manager.b.value as TextLayoutResult?
                if (layoutResult != null) {
                    val selection = B0.b1_2.c(second as AnnotatedString.Range<*>, layoutResult)
                    if (selection != null) {
                        val start = selection.start
                        val end = selection.end
                        val selectionPath = layoutResult.getPathForRange(start, end)
                        val startBox = layoutResult.getBoundingBox(start)
                        // end is exclusive, so the last selected character is end - 1; for
                        // example, a selection of 3 until 7 reads boxes for characters 3 and 6.
                        val lastIndex = end - 1
                        val endBox = layoutResult.getBoundingBox(lastIndex)
                        // When f gives the same value for start and for the last character, left
                        // is the smaller of the two boxes' a values; otherwise it is 0.
                        val left = if (layoutResult.getLineForOffset(start) == layoutResult.getLineForOffset(lastIndex)) Math.min(endBox.left, startBox.left) else 0.0f
                        // flipping the sign bits of both packed coordinates negates the offset
                        selectionPath.l(je.d_2.c(left, startBox.top) xor (Long.MIN_VALUE or 0x80000000L))
                        path = selectionPath
                    }
                }
            }
            val outline = if (path != null) B0.Z0_2(path) else null
            if (outline != null) {
                scope.i(outline)
                scope.c(true)
            }
            Unit
        }
        13 -> {
            // Fixed placements go first at their stored offsets, then lazy ones, whose offsets
            // come from their providers or default to 0. Either list may be null and is then
            // skipped.
            val builder = input as x1.X_2
            val fixedPlacements = first as ArrayList<*>?
            if (fixedPlacements != null) {
                val size = fixedPlacements.size
                for (index in 0 until size) {
                    val pair = fixedPlacements[index] as Pair<*, *>
                    x1.X_2.f(builder, pair.first as Placeable, (pair.second as IntOffset).packedValue)
                }
            }
            val lazyPlacements = second as ArrayList<*>?
            if (lazyPlacements != null) {
                val size = lazyPlacements.size
                for (index in 0 until size) {
                    val pair = lazyPlacements[index] as Pair<*, *>
                    val placeable = pair.first as Placeable
                    val offsetProvider = pair.second as Function0<*>?
                    x1.X_2.f(builder, placeable, if (offsetProvider != null) (offsetProvider.invoke() as IntOffset).packedValue else 0L)
                }
            }
            Unit
        }
        14 -> {
            // Returns an empty string for every match. The first counter is written only while it
            // still holds -1, the second on every call. For example, matches spanning 2..4 and
            // then 9..10 leave 2 and 11.
            val match = input as MatchResult
            val firstIndex = first as Ref.IntRef
            // remember where the first match starts and where the latest one ends
            if (firstIndex.element == -1) {
                firstIndex.element = match.range.first
            }
            (second as Ref.IntRef).element = match.range.last + 1
            ""
        }
        15 -> {
            // Adds a top slot item, one item per message, and a bottom slot item. The list is read
            // from the state once, so the count, the content-type lambda and the item content all
            // refer to the same snapshot.
            val scope = input as u0.p_2
            u0.p_2.b(scope, null, MessageListSlots.top, 3)
            val messages = (first as MutableState<*>).value as List<*>
            val count = messages.size
            val contentType = ItemTypeLambda(messages, 2)
            val viewModel = second as MessagesViewModel
            val messageItemContent = MessageItemContent(messages, viewModel, 0)
            val composable = W0.c_2(messageItemContent, -1091073711, true)
            (scope as u0.g_2).p(count, null, contentType, composable)
            u0.p_2.b(scope, null, MessageListSlots.bottom, 3)
            Unit
        }
        16 -> {
            // Writes the request as UTF-8 JSON straight onto the stream through an 8192-character
            // buffer. flush is required because the writer is never closed, and closing an
            // OutputStreamWriter would also close the caller's stream.
            val stream = input as OutputStream
            val serializer = ((first as b6.c_2).b as xg.b_2).b()
            val charset: Charset = Charsets.UTF_8
            val outputStreamWriter = OutputStreamWriter(stream, charset)
            val bufferedWriter: Writer = BufferedWriter(outputStreamWriter, 8192)
            val gson: Gson = serializer.a
            val type: Type = Dg.e_2().getType()
            gson.toJson(second as PostHogFlagsRequest, type, bufferedWriter)
            bufferedWriter.flush()
            Unit
        }
        17 -> {
            // Same as tag 16 for a list, with the Type from Dg.h_2 passed to Gson instead.
            val stream = input as OutputStream
            val serializer = ((first as b6.c_2).b as xg.b_2).b()
            val charset: Charset = Charsets.UTF_8
            val outputStreamWriter = OutputStreamWriter(stream, charset)
            val bufferedWriter: Writer = BufferedWriter(outputStreamWriter, 8192)
            val gson: Gson = serializer.a
            val type: Type = Dg.h_2().getType()
            gson.toJson(second as ArrayList<*>, type, bufferedWriter)
            bufferedWriter.flush()
            Unit
        }
        18 -> {
            // The signal is cancelled before c(null) is called on the second captured object.
            val cancellationSignal = first as CancellationSignal
            cancellationSignal.cancel()
            (second as Job).cancel(null)
            Unit
        }
        19 -> {
            // change.a() runs only when updateSelection ran. That requires h() to be true,
            // non-empty text, and a state whose value is non-null, so an ignored drag leaves the
            // change untouched.
            val change = input as t1.q_2
            val position = change.position
            val adjustment = second as Bb.b_2
            val observer = first as SelectionDragObserver
            val manager = observer.manager as F0.O_2
            var consumed = false
            if (manager.h() && manager.j().annotatedString.text.length != 0) {
                val state = manager.d
                if (state != null && state.d() != null) {
                    observer.updateSelection(manager.j(), position, false, adjustment)
                    consumed = true
                }
            }
            if (consumed) {
                change.consume()
            }
            Unit
        }
        20 -> {
            // Adds four entries in a fixed order, each with its own enabled rule and an F0.T_2
            // action whose index runs 0 to 3 in the same order.
            val menu = input as p0.h_2
            val manager = first as F0.O_2
            val collapsed = TextRange.b(manager.j().selection)
            val editable = manager.j
            // Cut needs the TextRange.b check to be false and the editable state to be true; copy
            // needs only the check to be false.
            val cutEnabled = !collapsed && (editable.value as Boolean)
            val session = second as p0.m_2
            p0.h_2.b(menu, DispatchingLambda(B0.y0_2.Cut, 1), cutEnabled, F0.T_2(session, manager, 0))
            p0.h_2.b(menu, DispatchingLambda(B0.y0_2.Copy, 1), !collapsed, F0.T_2(session, manager, 1))
            // paste needs an editable field and text on the clipboard
            val pasteEnabled = if (editable.value as Boolean) {
                val clipboard = manager.f
                if (clipboard != null) {
                    val clipDescription: ClipDescription? =
                        (clipboard as AndroidClipboardAccess).clipboardManager.primaryClipDescription
                    clipDescription?.hasMimeType("text/*") ?: false
                } else {
                    false
                }
            } else {
                false
            }
            p0.h_2.b(menu, DispatchingLambda(B0.y0_2.Paste, 1), pasteEnabled, F0.T_2(session, manager, 2))
            // Select all stays enabled unless TextRange.c of the selection equals the text length;
            // for text of length 10 it is disabled when that value is 10.
            val selectAllEnabled = TextRange.c(manager.j().selection) != manager.j().annotatedString.text.length
            p0.h_2.b(menu, DispatchingLambda(B0.y0_2.SelectAll, 1), selectAllEnabled, F0.T_2(session, manager, 3))
            Unit
        }
        21 -> {
            val drawScope = input as DrawScope
            // The first G call always draws, using the base radius minus half the stroke width;
            // for example, base 10 px and stroke 2 px give 9 px.
            val strokeWidth = drawScope.a0(G0.j0_2.f)
            val colorState = first as State<*>
            val color = (colorState.value as Color)
            val baseRadius = drawScope.a0(G0.j0_2.d)
            val halfStroke = strokeWidth / 2
            DrawScope.G(drawScope, color, baseRadius - halfStroke, 0L, j1.i_2(strokeWidth, 0.0f, 0, 0, 30), 108)
            val radiusState = second as State<*>
            // Float.compare orders NaN above zero, so a NaN second radius also takes this branch.
            // Zero or negative values skip it.
            if (java.lang.Float.compare((radiusState.value as W1.f_2).value, 0f) > 0) {
                DrawScope.G(drawScope, (colorState.value as Color),
                    drawScope.a0((radiusState.value as W1.f_2).value) - halfStroke, 0L, Fill, 108)
            }
            Unit
        }
        22 -> {
            // Registers four instance factories in the scope's registry: one returning the module
            // through IndexedLambda, and ContextFactory variants 0, 1 and 2 over the same context,
            // keyed by ContextService, ContextRepository and Context.
            val scope = input as StartScope
            val module = second as AppModule
            val moduleFactory = IndexedLambda(module, 19)
            val registry = scope.registry
            Registry.register(registry, AppModule::class, InstanceFactory(moduleFactory))
            val context = first as Context
            Registry.register(registry, ContextService::class, InstanceFactory(ContextFactory(context, 0)))
            Registry.register(registry, ContextRepository::class, InstanceFactory(ContextFactory(context, 1)))
            Registry.register(registry, Context::class, InstanceFactory(ContextFactory(context, 2)))
            Unit
        }
        23 -> {
            val cause = input as Throwable
            (first as IndexedLambda).invoke(cause)
            val holder = second as p5.m_2
            (holder.c as Qj.i_2<*>).n(false, cause)
            // hand every element still queued to the handler together with the cause
            var delivered: Unit?
            do {
                // Each round takes one element with h(). A value of type o is treated as no
                // element, so either that or null ends the loop, and every real element is passed
                // to K2.L_2.a together with the cause.
                var element: Any? = (holder.c as Qj.i_2<*>).h()
                if (element is o) {
                    element = null
                }
                if (element != null) {
                    K2.L_2.a.invoke(element, cause)
                    delivered = Unit
                } else {
                    delivered = null
                }
            } while (delivered != null)
            Unit
        }
        24 -> {
            // Returns a variant-2 DisposeHandle over a listener built from the view and callback;
            // disposing it is left to the caller.
            val view = first as View
            val callback = second as Function0<*>
            val listener = L0.j0_2(view, callback)
            DisposeHandle(listener, 2)
        }
        25 -> {
            // Sets q_2.e with 6, then stores an action under key SemanticsActions.OnClick whose body is a
            // CallbackLambda over host and keyboard.
            val semantics = input as SemanticsPropertyReceiver
            H1.q_2.e(semantics, 6)
            val host = first as TextFieldController
            val keyboard = second as SoftwareKeyboardController
            val action = CallbackLambda(host, keyboard)
            val key = SemanticsActions.OnClick
            (semantics as SemanticsConfiguration).set(key, H1.a_2(null, action))
            Unit
        }
        26 -> {
            val scope = input as GraphicsLayerScope
            val offset = ((first as L0.b2_2).c.j as FloatState).floatValue
            val height = Size.b(scope.r)
            // No layer property changes when offset or height is NaN or height is zero, which also
            // keeps the division below from producing infinity or NaN.
            if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                val fraction = ((second as Animatable<*, *>).value as Number).toFloat()
                scope.e(L0.s1_2.d(scope, fraction))
                scope.f(L0.s1_2.e(scope, fraction))
                // The second coordinate passed to l is (offset + height) / height; for example,
                // offset 20 and height 100 give 1.2, with the first fixed at 0.5.
                scope.l(TransformOrigin(0.5f, (offset + height) / height))
            }
            Unit
        }
        27 -> {
            // Sets the float property to 1.0, the string from first, and an action under key
            // SemanticsActions.OnClick that wraps the callback in L0.m1_2.
            val semantics = input as SemanticsPropertyReceiver
            SemanticsProperties.TraversalIndex.a(semantics, 1.0f)
            H1.q_2.d(semantics, first as String)
            val callback = second as Function0<*>
            val action = L0.m1_2(callback, 1)
            val key = SemanticsActions.OnClick
            (semantics as SemanticsConfiguration).set(key, H1.a_2(null, action))
            Unit
        }
        28 -> {
            val drawScope = input as ContentDrawScope
            // A cutout width of zero or less skips clipping entirely and draws the content
            // straight away.
            val cutoutSize = ((first as SizeSource).get() as Size).a
            val cutoutWidth = Size.d(cutoutSize)
            if (cutoutWidth > 0.0f) {
                // clip out the cutout area before drawing the content
                val padding = L0.B1.a
                val node = drawScope as z1.I_2
                val paddingPx = node.a0(padding)
                val startOffset = node.a0((second as PaddingValues).b(node.layoutDirection)) - paddingPx
                val two = 2f
                // For example, a0 of the start value at 20 px with 4 px padding gives a
                // startOffset of 16, so a 40 px cutout gives right = 8 + 40 + 16 = 64.
                var right = paddingPx * two + (cutoutWidth + startOffset)
                val layoutDirection = node.layoutDirection
                val directionMap = L0.A1_2.`$SwitchMap$W1$m_2`
                val directionIndex = directionMap[layoutDirection.ordinal]
                val drawParams = node.canvasDrawScope
                // When the direction map yields 1, both edges are measured back from the width of
                // drawParams.h(), mirroring the band; otherwise left comes from
                // kd.m_2.e(startOffset, 0) and right stays as computed.
                val left = when (directionIndex) {
                    1 -> Size.d(drawParams.h()) - right
                    else -> kd.m_2.e(startOffset, 0.0f)
                }
                when (directionMap[node.layoutDirection.ordinal]) {
                    1 -> right = Size.d(drawParams.h()) - kd.m_2.e(startOffset, 0.0f)
                    else -> {}
                }
                val cutoutHeight = Size.b(cutoutSize)
                // The rectangle is centred on y = 0, so a cutout 30 px high spans -15 to 15.
                val top = -cutoutHeight / two
                val bottom = cutoutHeight / two
                val drawContext = drawParams.drawContext
                // The saved value is handed back to e2.e_2.v in finally, so that call runs even if
                // drawing the content throws.
                val previousSize = drawContext.L()
                drawContext.canvas.save()
                try {
                    (drawContext.transform as DrawTransform).C(left, top, right, bottom, 0)
                    node.drawContent()
                } finally {
                    e2.e_2.v(drawContext, previousSize)
                }
            } else {
                (drawScope as z1.I_2).drawContent()
            }
            Unit
        }
        else -> {
            // Builds a t0.F_2 from the captured previous value and the incoming one, in that
            // order, and stores it in the holder's a.
            val current = input as WindowInsets
            val previous = second as WindowInsets
            val transition = t0.F_2(previous, current)
            (first as M0.L_2).a.setValue(transition)
            Unit
        }
    }
}
