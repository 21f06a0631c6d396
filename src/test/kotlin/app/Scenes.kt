package app

import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsNode
import org.robolectric.Shadows.shadowOf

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

fun ImageComposeScene.tap(text: String) = tap(checkNotNull(node(text)) { "nothing shows $text" }.boundsInRoot.center)
