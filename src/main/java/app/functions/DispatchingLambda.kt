/*
 * Packs many unrelated two-argument callbacks into one Lambda class, where the constructor's
 * caseIndex picks which body invoke runs and captured supplies the one object that body works on.
 * Every call goes through invoke, which casts both arguments and captured to the types its case
 * expects, so a given instance must always be built with a matching pair of captured value and
 * index. Cases cover composable content, state saving, snapshot change notification, coroutine
 * context checks, layout alignment, drag and scroll handling, event writing and paging hints. Some
 * bodies keep state across calls only through captured, such as the atomic pending reference in
 * case 11.
 */
package app.functions

import androidx.compose.runtime.snapshots.SnapshotMutableState
import android.graphics.RectF
import app.debugger.DebuggerViewModel
import app.debugger.FabDragged
import app.debugger.ui.DebuggerScreen
import app.debugger2.FabCallbackHandler
import app.debugger2.FabEntry
import app.widgets.Widget
import app.widgets.WidgetGroup
import app.widgets.WidgetItem
import app.widgets.ui.WidgetRenderer
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.BiasAlignment
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.snapshots.Snapshot
import app.support.factories.MultiCaseLambda
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.EnterExitState
import paginghints.HintFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.ui.node.ComposeUiNode
import java.util.Collections

/**
 * Two-argument lambda whose body is chosen by [caseIndex]; [captured] holds the value
 * the chosen body closes over.
 */
class DispatchingLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Binds a save function to case 9, so the result wraps that function's output with a per-item
     * check and an empty-to-null rule.
     */
    constructor(save: (Any?, Any?) -> Any?) : this(save, 9)

    /**
     * Each case relies on Kotlin casts, so a wrong caseIndex for the captured object or argument
     * types fails with ClassCastException instead of falling through to another case.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {

            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // K gets the lowest bit of changed and whether its low two bits differ from 2; for
                // example changed = 2 gives false for the second argument, changed = 3 gives true.
                if (composer.K(changed and 1, changed and 3 != 2)) {
                    val dialogHandler = captured as A1.b_2
                    dialogHandler.Content(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The string comes from resource.a(composer), called between startReplaceGroup and p(false), and is
                // returned as the lambda's result.
                composer.startReplaceGroup(-1451087197)
                val resource = captured as B0.y0_2
                val text = resource.a(composer)
                composer.p(false)
                return text
            }

            2 -> {
                val change = p1 as t1.q_2
                // Only the packed offset from the second argument is used; it goes straight to the
                // captured handler.
                val packedOffset = (p2 as Offset).packedValue
                val scrollHandler = captured as B0.A0_2
                scrollHandler.d(packedOffset)
                return Unit
            }

            3 -> {
                val first = p1 as RectF
                val second = p2 as RectF
                val strategy = captured as Bb.b_2
                // Both RectF values are converted through h1.O_2.P before comparing, and
                // strategy.a chooses between f on the pair and a with firstRect.b().
                val firstRect = h1.O_2.P(first)
                val secondRect = h1.O_2.P(second)
                val included = if (strategy.a == 13) firstRect.overlaps(secondRect) else secondRect.contains(firstRect.center)
                return included
            }

            4 -> {
                val sheetSize = (p1 as IntSize).packedValue
                val maxHeight = Constraints.g((p2 as Constraints).value).toFloat()
                val sheetState = captured as L0.b2_2
                val builder = M0.w_2<L0.c2_2>()
                // The anchor map is filled by running the L0.k1_2 builder against the current max
                // height, sheet size and state, then wrapped for the returned pair.
                L0.k1_2(maxHeight, sheetSize, sheetState).invoke(builder)
                val anchors = builder.a
                val draggableAnchors = M0.I_2(anchors)
                val value = (sheetState.c.h as State<*>).value as L0.c2_2
                // Keeps Hidden as it is; otherwise prefers PartiallyExpanded, then Expanded, then
                // Hidden, depending on which keys the new anchors contain. For example, an
                // Expanded sheet whose anchors only hold Hidden and Expanded resolves to Expanded.
                val resolved = when (value) {
                    L0.c2_2.Hidden -> L0.c2_2.Hidden
                    L0.c2_2.PartiallyExpanded, L0.c2_2.Expanded ->
                        if (anchors.containsKey(L0.c2_2.PartiallyExpanded))
                            L0.c2_2.PartiallyExpanded
                        else if (anchors.containsKey(L0.c2_2.Expanded))
                            L0.c2_2.Expanded
                        else
                            L0.c2_2.Hidden
                }
                return Pair(draggableAnchors, resolved)
            }

            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.K(changed and 1, changed and 3 != 2)) {
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                return Unit
            }

            6 -> {
                val set = p1 as Set<*>
                val snapshot = p2 as Snapshot
                val recomposer = captured as O0.A0_2
                var continuation: CancellableContinuation<Unit>? = null
                // The changed elements are added and the continuation fetched while holding
                // recomposer.b, and nothing is added when the state is below Idle.
                synchronized(recomposer.b) {
                    if ((recomposer.t.value as Recomposer.State) >= Recomposer.State.Idle) {
                        val invalidated = recomposer.g as MutableScatterSet<Any?>
                        if (set is Q0.h_2<*>) {
                            val scatterSet = set.a
                            val elements = scatterSet.elements
                            val metadata = scatterSet.metadata
                            // The metadata array holds eight one-byte slot entries per long, so
                            // index runs over groups of eight, and lastIndex stops one long short
                            // of the array's end.
                            val lastIndex = metadata.size - 2
                            // Walks the occupied slots of the set's backing hash table.
                            if (lastIndex >= 0) {
                                var index = 0
                                while (true) {
                                    var slots = metadata[index]
                                    // Per byte, this mask has its top bit set only where the
                                    // byte's top bit is 1 and its lowest bit is 0; a group where
                                    // every byte matches is skipped whole.
                                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Gives 8 for every group before lastIndex and 7 for the
                                        // last one: with index = lastIndex the difference is 0,
                                        // its inverse is -1, and ushr 31 yields 1.
                                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A slot byte below 128 marks a filled slot, whose
                                            // element sits at index * 8 + j; shifting slots right
                                            // by 8 moves to the next byte.
                                            if ((slots and 0xffL) < 128L) {
                                                val element = elements[(index shl 3) + j]
                                                // Elements of type Y0.A_2 are recorded only when
                                                // d(1) accepts them; any other element is always
                                                // recorded.
                                                if (element !is Y0.A_2 || element.d(1)) {
                                                    invalidated.add(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (count != 8) break
                                    }
                                    if (index == lastIndex) break
                                    index++
                                }
                            }
                        } else {
                            for (element in set) {
                                if (element is Y0.A_2 && !element.d(1)) continue
                                invalidated.add(element)
                            }
                        }

                        // The continuation is resumed only after the synchronized block ends, so
                        // its code never runs while recomposer.b is held.
                        continuation = recomposer.u()
                    } else {
                        continuation = null
                    }
                }
                if (continuation != null) {
                    (continuation as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit
            }

            7 -> {
                // Calls captured.o(set) at most once, with the whole set, as soon as one element
                // passes the d(4) filter, and then stops scanning.
                val set = p1 as Set<*>
                val snapshot = p2 as Snapshot
                if (set is Q0.h_2<*>) {
                    val scatterSet = set.a
                    val elements = scatterSet.elements
                    val metadata = scatterSet.metadata
                    val lastIndex = metadata.size - 2
                    // Walks the occupied slots of the set's backing hash table.
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slots = metadata[index]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        val element = elements[(index shl 3) + j]
                                        if (element !is Y0.A_2 || element.d(4)) {
                                            (captured as Qj.i_2<Any?>).trySend(set)
                                            return Unit
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) break
                            }
                            if (index == lastIndex) break
                            index++
                        }
                    }
                    return Unit
                }
                val iterable = set as Iterable<*>
                // An empty collection returns at once without calling trySend.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                for (element in iterable) {
                    if (element is Y0.A_2 && !element.d(4)) continue
                    (captured as Qj.i_2<Any?>).trySend(set)
                    return Unit
                }
                return Unit
            }

            8 -> {
                val count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                // Used as a fold step over context elements: count tallies matching elements, and
                // Int.MIN_VALUE is returned as soon as an element differs from the collector's own
                // element for the same key.
                val key = element.key
                val collectElement = (captured as Sj.C_2).collectContext.get(key)
                if (key === Job) {
                    // Walks up the parent chain from the emitting element while each parent is a
                    // Tj.r_2 and not yet the collecting job, so emission inside nested scopes of
                    // the collector still counts as the same coroutine.
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = element as Job
                    while (true) {
                        if (emissionParent == null) break
                        if (emissionParent === collectJob || emissionParent !is Tj.r_2<*>) break
                        emissionParent = emissionParent.parent
                    }
                    if (emissionParent !== collectJob) {
                        val message = "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        throw IllegalStateException(message.toString())
                    }
                    // With count = 2 and a non-null collecting job the step returns 3; if the
                    // collector had no such element the count stays at 2.
                    return if (collectJob != null) (count + 1) else count
                } else {
                    return if (element !== collectElement) kotlin.Int.Companion.MIN_VALUE else (count + 1)
                }
            }

            9 -> {
                val scope = p1 as SaverScope
                // The wrapped save function builds the list; every non-null item must then be
                // accepted by the scope's registry when one is present, or saving fails with
                // IllegalArgumentException.
                val list = (captured as (Any?, Any?) -> Any?).invoke(scope, p2) as List<*>
                val listSize = list.size
                for (index in 0 until listSize) {
                    val item = list[index]
                    if (item != null) {
                        val registry = (scope as X0.b_2).b
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // Returns a fresh ArrayList copy of a non-empty list and null for an empty one, so
                // empty lists are not stored.
                return if (!list.isEmpty()) ArrayList<Any?>(list) else null
            }

            10 -> {
                val scope = p1 as SaverScope
                val state = p2 as MutableState<*>
                // Only states of the imported type SnapshotMutableState can be saved; the value is saved through
                // captured and, when saving returns non-null, rebuilt with the original state's
                // policy from c().
                return if (state is SnapshotMutableState<*>) {
                    val saved = (captured as X0.l_2<Any?, Any?>).v(scope, state.value)
                    if (saved != null) {
                        val policy = state.policy as SnapshotMutationPolicy<Any?>
                        O0.j0_2(saved, policy)
                    } else {
                        null
                    }
                } else {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom " +
                        "Saver and pass it as a saver param to rememberSaveable()")
                }
            }

            11 -> {
                val set = p1 as Set<*>
                val snapshot = p2 as Snapshot
                // Merges the incoming set into the observer's pending reference without locking:
                // null becomes the set, a Set is combined via listOf, and a List gets the set's
                // elements appended.
                while (true) {
                    val observer = captured as Y0.v_2
                    val pending = observer.b
                    val oldValue = pending.get()
                    val newValue: Collection<*> = when {
                        oldValue == null -> set
                        oldValue is Set<*> -> listOf(oldValue, set) as Collection<*>
                        oldValue is List<*> -> ji.p_2.x0(oldValue, Collections.singletonList(set) as Iterable<*>)
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    // Retries the compare-and-set while the reference still holds oldValue; once
                    // another thread changes it, the outer loop recomputes newValue from the fresh
                    // value so no notification is lost.
                    do {
                        if (pending.compareAndSet(oldValue, newValue)) {
                            // The observer's callback a is invoked only when Y0.v_2.a(observer)
                            // returns true after a successful swap.
                            if (Y0.v_2.a(observer)) {
                                (observer.a as (Any?) -> Any?).invoke(MultiCaseLambda<Any?>(observer, 25))
                            }
                            return Unit
                        }
                    } while (pending.get() === oldValue)
                }
            }

            12 -> {
                val datadogContext = p1 as P7.a_2
                val eventBatchWriter = p2 as S7.b_2
                val writeScope = captured as androidx.appcompat.widget.K1_2
                // When the writer is an S7.e_2, no event is built or written; a message is logged
                // at INFO for USER, and callback g gets the optional argument.
                val isNoOp = writeScope.c is S7.e_2<*>
                val callbackArg = writeScope.f as V8.a_2?
                if (isNoOp) {
                    xe.g_2.n((writeScope.b as U7.a_2).x(),
                        O7.b_2.INFO,
                        O7.c_2.USER,
                        Z8.a_2.e,
                        null,
                        false,
                        56)
                    if (callbackArg != null) {
                        (writeScope.g as (Any?) -> Any?).invoke(callbackArg)
                    }
                } else {
                    // The event is built from the context by e and written by s; on success
                    // callback h receives the optional argument, while a false result calls
                    // i(null) and a thrown exception calls i with that exception.
                    try {
                        val event = (writeScope.e as (Any?) -> Any?).invoke(datadogContext)
                        if ((writeScope.c as S7.a_2<Any?>).s(eventBatchWriter, event, writeScope.d as S7.c_2)) {
                            if (callbackArg != null) {
                                (writeScope.h as (Any?) -> Any?).invoke(callbackArg)
                            }
                        } else {
                            writeScope.i(null)
                        }
                    } catch (e: Exception) {
                        writeScope.i(e)
                    }
                }
                return Unit
            }

            13 -> {
                val acc = p1 as Modifier
                var element: Modifier = p2 as Modifier.Element
                // Elements of type a1.m_2 are replaced by running their factory on Modifier and
                // passing the result through a1.a_2.c with the captured composer before being
                // combined into the accumulator by k.
                if (element is a1.m_2) {
                    val factory = element.c as (Modifier, Composer, Int) -> Modifier
                    val composer = captured as Composer
                    element = a1.a_2.c(composer, factory.invoke(Modifier, composer, 0))
                }
                return acc.then(element)
            }

            14 -> {
                val composer = p1 as Composer
                // Masks changed with 0xb; for example changed = 2 gives 2 and, if skipping also returns
                // true, only N is called and no widget is rendered.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val widgets = (captured as WidgetGroup).widgets
                    for (widget in widgets) {
                        // Renders every widget of the group in list order with the same fixed flag
                        // arguments.
                        WidgetRenderer.render(widget as Widget, null, null, composer, 8, 3)
                    }
                }
                return Unit
            }

            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    WidgetRenderer.render(captured as WidgetItem, null, null, composer, 8, 3)
                }
                return Unit
            }

            16 -> {
                val index = (p1 as Number).toInt()
                val item = p2 as SemanticsNode
                val target = captured as c1.e_2
                target.j(index, item)
                return Unit
            }

            17 -> {
                val value = p1 as EnterExitState
                val next = p2 as EnterExitState
                // True only when both values are PostExit and the captured object's c.e is false.
                return value === EnterExitState.PostExit
                    && next === EnterExitState.PostExit
                    && !(captured as ExitTransition).data.hold
            }

            18 -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val node = captured as q0.U0_2
                Oj.C_2.y(node.A0(), null, null, q0.S0_2(node, x, y, null), 3)
                // Hands a q0.S0_2 built from the node and both coordinates to Oj.C_2.y with
                // node.A0(), and always reports true whatever happens afterwards.
                return true
            }

            19 -> {
                val size = (p1 as Number).toInt()
                val layoutDirection = p2 as LayoutDirection
                return (captured as Alignment.Horizontal).align(0, size, layoutDirection)
            }

            20 -> {
                val size = (p1 as IntSize).packedValue
                val layoutDirection = p2 as LayoutDirection
                val offset = (captured as Alignment).a(0L, size, layoutDirection)
                return IntOffset(offset)
            }

            21 -> {
                val size = (p1 as IntSize).packedValue
                val layoutDirection = p2 as LayoutDirection
                // The packed size keeps its width in the upper 32 bits, so a width of 300 is read
                // back as 300; only the horizontal position is computed, and it is packed with 0
                // for y.
                val width = (size shr 32).toInt()
                val offset = ke.b_2.a((captured as BiasAlignment.Horizontal).align(0, width, layoutDirection), 0)
                return IntOffset(offset)
            }

            22 -> {
                val scope = p1 as ScrollScope
                val page = (p2 as Number).toInt()
                val state = captured as x0.F_2
                // The page number is turned into an index by state.i before being handed to
                // state.r.
                val index = state.i(page)
                state.r.i(index)
                return Unit
            }

            23 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.K(changed and 1, changed and 3 != 2)) {
                    val children = captured as List<*>
                    val size = children.size
                    for (i in 0 until size) {
                        val contentProvider = children[i] as (Composer, Int) -> Unit
                        // compoundKeyHash is read before startReusableNode() opens the child's group, and e2.e_2.r is called
                        // only when inserting is true or rememberedValue() no longer equals that earlier key.
                        val groupKey = composer.compoundKeyHash
                        val factory = ComposeUiNode.VirtualConstructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != groupKey) {
                            e2.e_2.r(groupKey, composer, groupKey, setKeyHash)
                        }
                        // Each child is invoked with 0 as its changed flags, and every child call
                        // is followed by p(true) before the next child starts.
                        contentProvider.invoke(composer, 0)
                        composer.p(true)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val change = p1 as t1.q_2
                val dragAmount = (p2 as Offset).packedValue
                // change.a() runs before the event is sent, and the packed drag amount goes into
                // FabDragged unchanged, together with the item of the captured entry.
                change.consume()
                val fc = captured as FabCallbackHandler
                val item = (fc.entry as FabEntry).item
                val event = FabDragged(item, dragAmount)
                val viewModel = fc.viewModel as DebuggerViewModel
                viewModel.onEvent(event)
                return Unit
            }

            25 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DebuggerScreen.render(captured as DebuggerViewModel, composer, 8)
                }
                return Unit
            }

            else -> {
                val prependHint = p1 as HintFlow
                val appendHint = p2 as HintFlow
                val hint = captured as z4.n1_2
                // Each of the two hint holders takes the new hint only when z4.u_2.c accepts it
                // against that holder's current value for its own direction, and then passes the
                // hint on through b.e.
                if (z4.u_2.c(hint, prependHint.a, z4.G_2.PREPEND)) {
                    prependHint.a = hint
                    prependHint.b.tryEmit(hint)
                }
                if (z4.u_2.c(hint, appendHint.a, z4.G_2.APPEND)) {
                    appendHint.a = hint
                    appendHint.b.tryEmit(hint)
                }
                return Unit
            }
        }
    }
}
