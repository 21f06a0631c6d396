/*
 * Builds the debugger overlay UI in Compose and gathers small helpers that support it.
 * DebuggerContent makes one DebuggerState per overlay settings value and passes it to every child
 * composable, to observeState and to handleEvent. Those two keep it in step with the view model's
 * uiState and recordingRequest flows. Other helpers cover RecyclerView scroll-bar numbers, popup
 * offsets, Gson and org.json conversion, telemetry log mapping, text layout parameters, text
 * padding and selection callbacks across API levels, and reading from streams.
 */
package app.debugger

import app.debugger2.DebuggerState
import app.diagnostics.TelemetryEventId
import app.diagnostics.TelemetryType
import app.events.Configuration
import app.events.Error
import app.events.ErrorCategory
import app.events.ErrorHandling
import app.events.ErrorSource
import app.events.ErrorSourceType
import app.fields.MultiTypeMap
import app.functions.ActionTask
import app.models.binaryImageFromJson
import app.models.causeFromJson
import app.overlay2.ActiveOverlayUiState
import app.overlay2.NoRecordingRequest
import app.overlay2.OpenRecordingRequest
import app.overlay2.OverlayViewModel
import app.panel.DebuggerPanel
import app.shared.DebuggerBubble
import app.shared.DebuggerDialogs
import app.shared.DebuggerMenu
import app.shared.DebuggerToolbar
import app.shared.metaFromJson
import app.shared.resourceFromJson
import app.shared.threadFromJson
import app.telemetry.TelemetryApiUsageEvent
import app.telemetry.TelemetryConfigurationEvent
import app.telemetry.TelemetryDebugEvent
import app.telemetry.TelemetryErrorEvent
import app.telemetry.TelemetryEvent
import app.telemetry.TelemetryMetricEvent
import app.text.SelectionCallbackWrapper
import app.version.BinaryVersion

import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.InputType
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.widget.TextView

import androidx.annotation.Px
import androidx.appcompat.widget.h0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.core.text.PrecomputedTextCompat
import androidx.core.util.Preconditions
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.io.DataInputStream
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONArray
import org.json.JSONObject

@Composable
fun handleEvent(vm: OverlayViewModel, fabViewModel: DebuggerState) {
  // Runs on every recomposition, so the latest request is mirrored into screenRecording each time.
  // A null value and request types other than the two checked here leave screenRecording
  // unchanged.
  vm.recordingRequest.collectAsState().value?.let {
    if (it is NoRecordingRequest) {
      fabViewModel.screenRecording.update(null)
    } else if (it is OpenRecordingRequest) {
      fabViewModel.screenRecording.update(it.data)
    }
  }
}

@Suppress("MagicNumber")
@Composable
fun DebuggerContent(
  viewModel: OverlayViewModel,
  actionTask: ActionTask,
) {
  // Collected as state, so each new uiState value recomposes this function and can re-key the
  // remember below.
  val outputValue = viewModel.uiState.collectAsState()
  val density = LocalDensity.current

  // A new state holder is created whenever the settings of the overlay change
  val debuggerState = remember(outputValue.value.settings) {
    mutableStateOf(
      DebuggerState(outputValue.value.settings, density, outputValue.value is ActiveOverlayUiState)
    )
  }

  val lifecycle = LocalLifecycleOwner.current.lifecycle
  // Starts at ON_ANY, so the debugger counts as not paused until the first real event is observed.
  val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
  // Keyed on the lifecycle, so a new owner detaches the old observer through onDispose before
  // attaching a new one. Without removeObserver the observer would outlive the composition.
  DisposableEffect(lifecycle) {
    val observer = LifecycleEventObserver { _, event -> lifecycleEvent.value = event }
    lifecycle.addObserver(observer)
    onDispose { lifecycle.removeObserver(observer) }
  }
  // Written on every recomposition. Because lifecycleEvent is state, each event recomposes and
  // isPaused is true only while the latest event is ON_PAUSE.
  debuggerState.value.isPaused.value = lifecycleEvent.value == Lifecycle.Event.ON_PAUSE

  // Fills the parent, and the lambda passes its argument to onRootPlaced on the current state
  // holder. The test tag lets UI tests find this root.
  val debuggerRootStyle = a_2.f(Modifier.fillMaxSize()) { debuggerState.value.onRootPlaced(it) }
    .testTag("debugger-root")

  // Box stacks its children in call order, so later ones such as the toolbar draw above the
  // bubble, menu and panel.
  Box(modifier = debuggerRootStyle) {
    DebuggerBubble(viewModel, debuggerState.value)
    DebuggerMenu(viewModel, debuggerState.value)
    DebuggerPanel(viewModel, debuggerState.value)
    DebuggerDialogs(viewModel, debuggerState.value)

    // The screen-capture UI is composed only while a recording service is present. Clearing the
    // service removes that UI.
    debuggerState.value.screenRecordService.value?.let { service ->
      ScreenCaptureComposables.ScreenCaptureDialog(service, debuggerState.value, viewModel, androidx.compose.runtime.currentComposer, 0)
    }

    DebuggerToolbar(debuggerState.value)
  }

  val messageState = debuggerState.value.messageState
  // Keyed on the current message, so a new message cancels any unfinished onMessageChanged call
  // and starts another.
  LaunchedEffect(messageState.current.value) {
    viewModel.onMessageChanged(messageState, debuggerState.value)
  }

  observeState(
    vm = viewModel,
    fabViewModel = debuggerState.value,
    actionTask = actionTask
  )

  handleEvent(vm = viewModel, fabViewModel = debuggerState.value)

  // The Unit key makes onDebuggerStarted run once each time this content enters composition, not
  // on recomposition.
  LaunchedEffect(Unit) {
    viewModel.onDebuggerStarted()
  }
}

@Composable
fun observeState(
  vm: OverlayViewModel,
  fabViewModel: DebuggerState,
  actionTask: ActionTask
) {
  // Each distinct uiState value restarts the effect, cancelling a still-running onStateChanged
  // from the previous value.
  val state = vm.uiState.collectAsState().value
  LaunchedEffect(state) {
    fabViewModel.onStateChanged(state, actionTask, vm)
  }
}

@Suppress("ReturnCount")
fun calculateOffset(
  pos: Int,
  itemSize: Int,
  availableSize: Int,
  rtl: Boolean
): Int {
  // Places an item of itemSize next to pos inside availableSize. It prefers the side that fits,
  // tried in an order set by rtl, and falls back to an edge. Example (LTR, available 1000, item
  // 100): pos 300 gives 200, pos 50 gives 50, and item 600 at pos 500 fits neither way and gives
  // 0.
  if (itemSize < availableSize) {
    if ((!rtl && itemSize <= pos) || (rtl && availableSize - itemSize > pos)) {
      return if (!rtl) pos - itemSize else pos
    } else if ((rtl && itemSize <= pos) || (!rtl && availableSize - itemSize > pos)) {
      return if (rtl) pos - itemSize else pos
    } else {
      return if (!rtl) 0 else availableSize - itemSize
    }
  }
  // When the item is not smaller than the space, LTR aligns its end with the space's end. Item
  // 1200 in 1000 gives -200, and RTL gives 0.
  return if (rtl) 0 else availableSize - itemSize
}

// Suspends until the producer channel is closed, then runs onCancellation.
suspend fun ProducerScope<*>.awaitProducerClose(onCancellation: () -> Unit) {
  // Only the producer coroutine itself may wait here: its Job must be this ProducerScope.
  check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
  try {
    // Resumes once the channel closes. If the waiting coroutine is cancelled instead, the finally
    // block still runs onCancellation, so cleanup happens on either path.
    suspendCancellableCoroutine<Unit> { cont ->
      invokeOnClose { cont.resume(Unit) }
    }
  } finally {
    onCancellation()
  }
}

fun computeItemCount(
  state: RecyclerView.State,
  helper: OrientationHelper,
  startChild: View?,
  endChild: View?,
  layoutManager: RecyclerView.LayoutManager,
  isReverse: Boolean
): Int {
  // No children, no items or a missing edge child all give 0, matching the other compute
  // functions.
  if (layoutManager.childCount == 0
    || state.itemCount == 0
    || startChild == null
    || endChild == null
  ) {
    return 0
  }

  if (!isReverse)
    // Counts positions inclusively: children at positions 4 and 9 give 6.
    return abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1

  // In reverse mode the result is a pixel span, the distance from the start child's decorated
  // start to the end child's decorated end, capped at the helper's total space.
  val itemsBefore = helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)
  val laidOutArea = helper.totalSpace
  return min(laidOutArea, itemsBefore)
}

fun computeScrollRange(
  termination: RecyclerView.State,
  orientationHelper: OrientationHelper,
  before: View?,
  after: View?,
  layoutManager: RecyclerView.LayoutManager,
  isReverse: Boolean,
  tailCut: Boolean
): Int {
  if (layoutManager.childCount == 0
    || termination.itemCount == 0
    || before == null
    || after == null
  ) {
    return 0
  }
  // Takes min and max because before and after may come in either order.
  val minPosition = min(layoutManager.getPosition(before), layoutManager.getPosition(after))
  val maxPosition = max(layoutManager.getPosition(before), layoutManager.getPosition(after))
  // Example with 50 items and visible positions 10–14: tailCut gives 50 - 14 - 1 = 35 items after
  // the last visible one, and otherwise 10 items before the first.
  val tail = if (tailCut) {
    // We're laying out from the tail so reverse the requested tail position.
    max(0, termination.itemCount - maxPosition - 1)
  } else {
    max(0, minPosition)
  }
  // Outside reverse mode the offset stays in item units.
  if (!isReverse) return tail
  val itemsBefore = abs(orientationHelper.getDecoratedEnd(after) - orientationHelper.getDecoratedStart(before))
  val laidOutArea = abs(layoutManager.getPosition(before) - layoutManager.getPosition(after)) + 1
  // Reverse mode turns the item offset into pixels. A 500 px span over 5 rows gives 100 px per
  // row, so an offset of 10 becomes 1000, adjusted by how far the first child's start lies from
  // the start padding.
  val avgSizePerRow = itemsBefore / laidOutArea.toFloat()
  return Math.round(
    tail * avgSizePerRow + (orientationHelper.startAfterPadding - orientationHelper.getDecoratedStart(before))
  )
}

fun computeScrollExtent(
  state: RecyclerView.State,
  orientationHelper: OrientationHelper,
  startChild: View?,
  endChild: View?,
  layoutManager: RecyclerView.LayoutManager,
  isReverse: Boolean
): Int {
  if (layoutManager.childCount == 0
    || state.itemCount == 0
    || startChild == null
    || endChild == null
  ) {
    return 0
  }

  if (!isReverse) {
    // Outside reverse mode the extent is the item count, in the same item units used by
    // computeScrollRange.
    return state.itemCount
  }
  val itemsBefore = (orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)).toFloat()
  val laidOutArea = abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
  // Scales the average visible row size to every item: 500 px over 5 rows is 100 px, times 50
  // items gives 5000. Floats avoid integer division, and toInt truncates the product.
  val avgSizePerRow = itemsBefore / laidOutArea
  return (state.itemCount * avgSizePerRow).toInt()
}

fun checkToIndex(toIndex: Int, size: Int) {
  // toIndex equal to size is allowed, since it is an exclusive bound. Only larger values throw.
  if (toIndex > size) {
    throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
  }
}

fun errorFromJson(jsonObject: JsonObject): Error {
  // Only message and source are required. A missing key makes get return null, and the following
  // access throws a NullPointerException, which is reported as a JsonParseException.
  try {
    val id = jsonObject.get("id")?.asString
    val message = jsonObject.get("message").asString
    val source = ErrorSource.fromJson(jsonObject.get("source").asString)
    val stack = jsonObject.get("stack")?.asString
    // Each array element must itself be an object, since asJsonObject is called on every entry.
    // The list is presized to the array length.
    val causes = jsonObject.get("causes")?.asJsonArray?.let { jsonArray ->
      jsonArray.mapTo(ArrayList(jsonArray.size())) { causeFromJson(it.asJsonObject) }
    }
    val isCrash = jsonObject.get("is_crash")?.asBoolean
    val fingerprint = jsonObject.get("fingerprint")?.asString
    val type = jsonObject.get("type")?.asString
    val category = jsonObject.get("category")?.asString?.let { ErrorCategory.fromJson(it) }
    val handling = jsonObject.get("handling")?.asString?.let { ErrorHandling.fromJson(it) }
    val handlingStack = jsonObject.get("handling_stack")?.asString
    val sourceType = jsonObject.get("source_type")?.asString?.let { ErrorSourceType.fromJson(it) }
    val resource = jsonObject.get("resource")?.let { resourceFromJson(it.asJsonObject) }
    val threads = jsonObject.get("threads")?.asJsonArray?.let { jsonArray ->
      jsonArray.mapTo(ArrayList(jsonArray.size())) { threadFromJson(it.asJsonObject) }
    }
    val binaryImages = jsonObject.get("binary_images")?.asJsonArray?.let { jsonArray ->
      jsonArray.mapTo(ArrayList(jsonArray.size())) { binaryImageFromJson(it.asJsonObject) }
    }
    val wasTruncated = jsonObject.get("was_truncated")?.asBoolean
    val meta = jsonObject.get("meta")?.let { metaFromJson(it.asJsonObject) }
    val timeSinceAppStart = jsonObject.get("time_since_app_start")?.asLong
    return Error(
      id, message, source, stack, causes, isCrash, fingerprint, type, category, handling,
      handlingStack, sourceType, resource, threads, binaryImages, wasTruncated, meta, timeSinceAppStart
    )
  } catch (e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type Error", e)
  } catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Error", e)
  } catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type Error", e)
  }
}

fun configurationFromJson(jsonObject: JsonObject): Configuration {
  try {
    // session_sample_rate is required, while the other two fields become null when absent.
    val sessionSampleRate = jsonObject.get("session_sample_rate").asNumber
    val sessionReplaySampleRate = jsonObject.get("session_replay_sample_rate")?.asNumber
    val startSessionReplayRecordingManually =
      jsonObject.get("start_session_replay_recording_manually")?.asBoolean
    return Configuration(sessionSampleRate, sessionReplaySampleRate, startSessionReplayRecordingManually)
  } catch (e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type Configuration", e)
  } catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Configuration", e)
  } catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type Configuration", e)
  }
}

fun TelemetryEvent.toLogEvent(): TelemetryEventId {
  val logLevel = this.logLevel
  // Only error and debug events carry a message. Every other type logs an empty string.
  val message = when (this) {
    is TelemetryErrorEvent -> this.message
    is TelemetryDebugEvent -> this.message
    else -> ""
  }
  // The throwable label prefers kind, then the error's canonical class name, which is null for
  // anonymous and local classes, then its simple name. Non-error events get null.
  val throwable = when (this) {
    is TelemetryErrorEvent ->
      this.kind
        ?: this.error?.javaClass?.canonicalName
        ?: this.error?.javaClass?.simpleName
    else -> null
  }
  return TelemetryEventId(logLevel, message, throwable)
}

val TelemetryEvent.logLevel: TelemetryType
  get() {
    // The when has no else branch, so a new TelemetryEvent subtype must be mapped here before this
    // compiles.
    return when (this) {
      is TelemetryErrorEvent -> TelemetryType.ERROR
      is TelemetryDebugEvent -> TelemetryType.DEBUG
      is TelemetryConfigurationEvent -> TelemetryType.CONFIGURATION
      is TelemetryMetricEvent -> TelemetryType.METRIC
      is TelemetryApiUsageEvent -> TelemetryType.API_USAGE
    }
  }

// Below API 28 the text direction is derived from the view's transformation, input type and layout direction.
@Suppress("DEPRECATION")
val h0_2.textLayoutParamsCompat: PrecomputedTextCompat.Params
  get() {
    // From API 28 the ready-made text metrics params are wrapped directly, and the manual
    // derivation below is skipped.
    if (SDK_INT >= Build.VERSION_CODES.P) {
      return PrecomputedTextCompat.Params(this.textMetricsParams)
    }
    // Copies the paint, so the params do not share a mutable TextPaint with its source.
    val paint = TextPaint(this.paint)
    var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
    val breakStrategy = this.breakStrategy
    val hyphenationFrequency = this.hyphenationFrequency
    // Password text always lays out left to right, whatever the layout direction.
    if (this.transformationMethod is PasswordTransformationMethod) {
      heuristic = TextDirectionHeuristics.LTR
    } else if (SDK_INT >= Build.VERSION_CODES.P && (this.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
      val directionality = Character.getDirectionality(
        DecimalFormatSymbols.getInstance(this.textLocale).digitStrings[0].codePointAt(0)
      )
      heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
        directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
      ) {
        TextDirectionHeuristics.LTR
      } else {
        TextDirectionHeuristics.RTL
      }
    } else {
      val isRtl = this.layoutDirection == 1
      // Each recognised textDirection value selects a fixed heuristic. For 6, and for unrecognised
      // values in LTR layouts, the FIRSTSTRONG_LTR default remains. Unrecognised values switch to
      // FIRSTSTRONG_RTL only when layoutDirection is 1.
      when (this.textDirection) {
        2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
        3 -> heuristic = TextDirectionHeuristics.LTR
        4 -> heuristic = TextDirectionHeuristics.RTL
        5 -> heuristic = TextDirectionHeuristics.LOCALE
        6 -> {}
        7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
        else -> if (isRtl) {
          heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
        }
      }
    }
    // Break strategy and hyphenation frequency are read unchanged from the source, and only the
    // direction heuristic is derived.
    return PrecomputedTextCompat.Params.Builder(paint).setTextDirection(heuristic).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build()
  }

@Suppress("ComplexCondition", "MagicNumber")
fun isPunctuation(ch: Int): Boolean {
  // Takes a code point, not a char, so supplementary characters are classified correctly. Symbols
  // such as '+' fall in a math-symbol category and return false.
  val type = Character.getType(ch)
  return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
      type == Character.DASH_PUNCTUATION.toInt() ||
      type == Character.END_PUNCTUATION.toInt() ||
      type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
      type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
      type == Character.OTHER_PUNCTUATION.toInt() ||
      type == Character.START_PUNCTUATION.toInt()
}

/**
 * Launches a producer coroutine in this scope and returns the channel it sends to.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <E> CoroutineScope.createChannel(
  capacity: Int = 0,
  block: suspend ProducerScope<E>.() -> Unit,
): ReceiveChannel<E> {
  // EmptyCoroutineContext adds nothing, so the producer runs in this scope's context. The default
  // capacity 0 makes a rendezvous channel, where each send waits for a receiver.
  return produce(EmptyCoroutineContext, capacity, block)
}

fun readIntArray(stream: InputStream): BinaryVersion {
  val dataInput = DataInputStream(stream)
  // The stream holds an int count followed by that many ints. A count of 0 or less makes the range
  // empty and yields an empty version. A short stream throws EOFException from readInt.
  return BinaryVersion(*(1..dataInput.readInt()).map { dataInput.readInt() }.toIntArray())
}

fun Reader.readText(): String {
  val buffer = StringWriter()
  val array = CharArray(DEFAULT_BUFFER_SIZE)
  // Copies in DEFAULT_BUFFER_SIZE chunks until read returns -1. The reader is left open for the
  // caller to close.
  var size = read(array)
  while (size >= 0) {
    buffer.write(array, 0, size)
    size = read(array)
  }
  return buffer.toString()
}

fun TextView.setFirstLineTopPadding(@Px padding: Int) {
  // A negative padding throws IllegalArgumentException before any change is made.
  Preconditions.checkArgumentNonnegative(padding)
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    this.setFirstBaselineToTopHeight(padding)
  } else {
    val paint = this.getPaint()
    val fm = paint.getFontMetricsInt()
    // Font metric top and ascent are negative offsets above the baseline. With top -30, a request
    // of 40 gives a top padding of 10, so the first baseline sits 40 px below the view's top.
    var paddingTop = if (this.getIncludeFontPadding()) fm.top else fm.ascent
    // A request no larger than the metric's size leaves padding unchanged, since the needed
    // padding would be zero or negative.
    if (padding > abs(paddingTop)) {
      this.setPadding(
        this.getPaddingLeft(),
        padding + paddingTop,
        this.getPaddingRight(),
        this.getPaddingBottom()
      )
    }
  }
}

fun TextView.setLastLineBottomPadding(@Px padding: Int) {
  Preconditions.checkArgumentNonnegative(padding)
  val paint = this.getPaint()
  val fm = paint.getFontMetricsInt()
  // Bottom and descent are positive offsets below the baseline. With descent 6, a request of 20
  // sets bottom padding 14, putting the last baseline 20 px above the view's bottom.
  var paddingBottom = if (this.getIncludeFontPadding()) fm.bottom else fm.descent
  if (padding > abs(paddingBottom)) {
    this.setPadding(
      this.getPaddingLeft(),
      this.getPaddingTop(),
      this.getPaddingRight(),
      padding - paddingBottom
    )
  }
}

fun ActionMode.Callback?.wrapIfNecessary(view: TextView): ActionMode.Callback? {
  // Wraps only on API 26 and 27, and only non-null callbacks not already wrapped, so repeated
  // calls never nest wrappers.
  return if (Build.VERSION.SDK_INT in 26..27 && this !is SelectionCallbackWrapper && this != null) {
    SelectionCallbackWrapper(this, view)
  } else {
    this
  }
}

/**
 * Unwraps a [SelectionCallbackWrapper] on API 26 and above.
 */
fun ActionMode.Callback?.unwrapIfNecessary(): ActionMode.Callback? {
  return if (this is SelectionCallbackWrapper && SDK_INT >= Build.VERSION_CODES.O) {
    delegate
  } else {
    this
  }
}

fun MultiTypeMap.fetchWithDefaults(
  defaultFields: Map<String, Any?>,
  type: String? = null,
  subtype: String? = null,
  required: Set<String> = emptySet()
): LinkedHashMap<String, Any?> {
  // Forwards to fetch. The defaults let callers omit type, subtype and the required key set.
  return fetch(defaultFields, type, subtype, required)
}

// Converts collections, arrays and maps recursively into JSON values; unsupported values become null.
fun Any?.toJson(): Any? {
  if (this == null) {
    // A Kotlin null maps to JSONObject.NULL, so the key or slot survives in the output.
    return JSONObject.NULL
  }
  if (this is JSONArray || this is JSONObject) {
    return this
  }
  if (this == JSONObject.NULL) {
    return this
  }
  try {
    when {
      this is Collection<*> -> {
        val result = JSONArray()
        forEach { value -> result.put(value.toJson()) }
        return result
      }
      this.javaClass.isArray -> {
        val result = JSONArray()
        for (i in 0..java.lang.reflect.Array.getLength(this) - 1) {
          result.put(java.lang.reflect.Array.get(this, i).toJson())
        }
        return result
      }
      this is Map<*, *> -> {
        val result = JSONObject()
        // Keys are cast to String. A key of another type throws inside the try, and the whole
        // conversion returns null.
        forEach { (key, value) ->
          result.put(key as String, value.toJson())
        }
        return result
      }
      this is Boolean || this is Byte || this is Char || this is Double || this is Float ||
          this is Int || this is Long || this is Short || this is String -> return this
      // Values of java.* types that are not handled above, such as BigDecimal, are stored as their
      // toString text.
      this::class.java.`package`.name.startsWith("java.") -> return this.toString()
    }
  } catch (_: Exception) {}
  // Reached when no branch matched or any conversion step threw. One unsupported nested value
  // turns the whole result into null.
  return null
}
