/*
 * The parts of the debugger overlay besides its panel: the FAB bubble (until the overlay is dismissed), the menu
 * with the capture of the screen, the checks and the list of the messages they reported (while the panel is
 * expanded), the result dialogs of a capture upload, and the toolbar showing the message opened from the list.
 */
package app.shared

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.R
import app.debugger2.DebuggerFabContent
import app.debugger2.DebuggerState
import app.message.ui.MessageItemContent
import app.model.CheckType
import app.model.ErrorDialog
import app.model.ErrorKind
import app.model.SuccessDialog
import app.overlay2.DialogShown
import app.overlay2.DiagnosticsRunner
import app.overlay2.Expanded
import app.overlay2.Hidden
import app.overlay2.OpenRecordingRequest
import app.overlay2.OverlayViewModel
import app.views.ActivityViews
import kotlinx.coroutines.launch
import messages.Message
import kotlin.math.roundToInt

/**
 * Draws the FAB at its dragged offset unless the panel is Hidden. Reading the panel state through
 * collectAsState recomposes this when the panel enters or leaves Hidden, and the early return then
 * leaves nothing in the layout.
 */
@Composable
fun DebuggerBubble(viewModel: OverlayViewModel, state: DebuggerState) {
    if (viewModel.panelState.collectAsState().value is Hidden) return
    val fab = state.fab
    // Keyed on fab, so the same content object keeps its int and float state holders across
    // recompositions. A new one is built, with the starting values below, only when a different
    // fab instance is handed in.
    val content = remember(fab) {
        DebuggerFabContent(fab, mutableIntStateOf(R.string.debugger_fab_label), mutableStateOf(1f), viewModel, mutableIntStateOf(R.drawable.ic_item_default))
    }
    // The offset is read inside the offset lambda, so a drag that changes offsetX or offsetY moves
    // the box at placement without recomposing. Values round to whole pixels: 12.6f becomes 13.
    // onSizeChanged writes each measured size back to fab.fabSize.
    Box(Modifier.offset { IntOffset(fab.offsetX.floatValue.roundToInt(), fab.offsetY.floatValue.roundToInt()) }.onSizeChanged { fab.fabSize = it.toSize() }) {
        content(null, currentComposer, 0)
    }
}

/**
 * Composes only while the panel is Expanded. It shows a white column pinned to the bottom of the
 * screen with a capture button, one button per check type and the message list.
 */
@Composable
fun DebuggerMenu(viewModel: OverlayViewModel, state: DebuggerState) {
    if (viewModel.panelState.collectAsState().value !is Expanded) return
    // The scope belongs to this composition, so checks launched from the buttons are cancelled
    // once the menu leaves it, for example when the panel stops being Expanded.
    val scope = rememberCoroutineScope()
    val messages = viewModel.messages
    // The capture button casts this context to Activity, so the menu must be composed in a view
    // whose context is the activity itself.
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().wrapContentHeight(Alignment.Bottom).background(Color.White).padding(8.dp).testTag("debugger-menu")) {
        // A tap captures the screen at once, on the UI thread, and publishes the capture as a new
        // recording request.
        TextButton({ viewModel.recordingRequest.value = OpenRecordingRequest(captureScreen(context as Activity)) }) { Text("capture screen") }
        Row {
            for (type in CheckType.entries) {
                // Each label is the part of the type's name before the first underscore,
                // lowercased: ABC_DEF shows as abc, and a name with no underscore is kept whole.
                // Every tap starts its own run, so a second tap does not wait for the first.
                TextButton({ scope.launch { DiagnosticsRunner(viewModel, type).run() } }) { Text(type.name.substringBefore('_').lowercase()) }
            }
        }
        val item = W0.lambda<@Composable LazyItemScope.(Int) -> Unit>(W0.c_2(MessageItemContent(messages, state.messageState, 0), 1, true))
        // The 200 dp cap makes a long message list scroll inside the menu instead of pushing the
        // buttons off screen.
        LazyColumn(Modifier.heightIn(max = 200.dp)) { items(messages.size, itemContent = item) }
    }
}

/** The activity on top as a capture: its title (else its class name), its views as elements (the overlay's aside), its screenshot. */
fun captureScreen(activity: Activity): x6.a_2 {
    // Only the tree under android.R.id.content is counted and drawn.
    val root = ActivityViews.contentRoot(activity)
    // Counts the views in a subtree: a group counts itself plus its children, and a leaf counts 1.
    // The view with id debugger_overlay counts 0, together with everything under it. A root
    // holding one layout with two text views, plus the overlay, gives 1 + (1 + 1 + 1) + 0 = 4.
    fun count(view: View): Int = when {
        view.id == R.id.debugger_overlay -> 0
        view is ViewGroup -> 1 + (0 until view.childCount).sumOf { count(view.getChildAt(it)) }
        else -> 1
    }
    // Both sides are at least 1 because createBitmap throws on a zero size, which a root not yet
    // laid out has; such a root gives a blank 1×1 image.
    val shot = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    // The title falls back to the simple class name when it is null or empty. Subtracting 1 drops
    // the content root itself, so the example above yields 3.
    return x6.a_2(activity.title?.toString()?.ifEmpty { null } ?: activity.javaClass.simpleName, count(root) - 1, screenshot = shot)
}

/**
 * Shows a dialog only while the state is DialogShown. Dismissing outside the buttons calls
 * onClose. An error of kind INVALID_TOKEN gets the token message, and every other kind gets the
 * generic one.
 */
@Composable
fun DebuggerDialogs(viewModel: OverlayViewModel, state: DebuggerState) {
    val shown = viewModel.dialogState.collectAsState().value as? DialogShown ?: return
    // The when has no else branch, so a dialog of any other type composes nothing.
    when (val dialog = shown.dialog) {
        is SuccessDialog -> AlertDialog(dialog.onClose, { TextButton(dialog.onClose) { Text("OK") } },
            title = { Text("Capture saved") }, text = { Text(dialog.name) })
        is ErrorDialog -> AlertDialog(dialog.onClose, { TextButton(dialog.onRetry) { Text("Try again") } },
            dismissButton = { TextButton(dialog.onClose) { Text("Close") } }, title = { Text("Upload failed") },
            text = { Text(if (dialog.kind == ErrorKind.INVALID_TOKEN) "The token is not valid." else "The capture could not be saved.") })
    }
}

@Composable
fun DebuggerToolbar(state: DebuggerState) {
    // Anything but a Message, null included, hides the toolbar. After Close it stays hidden unless
    // back() leaves another Message current.
    val open = state.messageState.current.value as? Message ?: return
    Row(Modifier.fillMaxWidth().background(Color(0xFF242A35)).padding(8.dp).testTag("debugger-toolbar")) {
        // weight(1f) gives the text the width left over, so the Close button keeps its size
        // however long the message is.
        Text("${open.title}: ${open.text}", Modifier.weight(1f).padding(top = 12.dp), color = Color.White)
        TextButton({ state.messageState.back() }) { Text("Close", color = Color.White) }
    }
}
