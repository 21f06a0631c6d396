package app

import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers on a scene composed on the main looper: its semantics nodes, one by text, description or tag, taps. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

fun ImageComposeScene.nodes(): List<SemanticsNode> {
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    return semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
}

fun SemanticsNode.shows(text: String) = config.any { (_, v) -> "$v" == text || (v as? List<*>)?.any { "$it" == text } == true }

fun ImageComposeScene.node(text: String) = nodes().firstOrNull { it.shows(text) }

/** Presses and releases at [at] as a finger does, then lets the main looper and the scene catch up. */
fun ImageComposeScene.tap(at: Offset) {
    sendPointerEvent(PointerEventType.Press, at, type = PointerType.Touch)
    sendPointerEvent(PointerEventType.Release, at, type = PointerType.Touch)
    idleMain()
    render()
}

/** Drags a finger from [from] by [by] in ten moves over 160 ms, then lifts it; the scene catches up as after a tap. */
fun ImageComposeScene.drag(from: Offset, by: Offset) {
    sendPointerEvent(PointerEventType.Press, from, timeMillis = 0, type = PointerType.Touch)
    for (i in 1..10) sendPointerEvent(PointerEventType.Move, from + by * (i / 10f), timeMillis = 16L * i, type = PointerType.Touch)
    sendPointerEvent(PointerEventType.Release, from + by, timeMillis = 176, type = PointerType.Touch)
    idleMain()
    render()
}

fun ImageComposeScene.tap(text: String) = tap(checkNotNull(node(text)) { "nothing shows $text" }.boundsInRoot.center)

/** A scene at density 1 whose effects run on the main looper, with the application as LocalContext; its first frame is drawn. */
fun mainScene(width: Int, height: Int, content: @Composable () -> Unit) = ImageComposeScene(width, height, Density(1f), Dispatchers.Main) {
    CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication(), content = content)
}.also { it.pass(0) }

/** Draws a frame at the main looper's clock. */
fun ImageComposeScene.frame() = render(SystemClock.uptimeMillis() * 1_000_000)

/** Lets [ms] of main-looper time go by in frames 50 ms apart. */
fun ImageComposeScene.pass(ms: Long = 1000) {
    repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); frame() }
    idleMain()
    frame()
}

/** Sets the text of the first text field, as typing would, and lets it settle. */
fun ImageComposeScene.type(text: String) {
    nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    pass(100)
}
