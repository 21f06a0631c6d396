// Shows its content with the enter transition as soon as it is composed.
package app.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun AnimatedEntrance(enter: EnterTransition, exit: ExitTransition, content: @Composable () -> Unit) {
    val state = remember { MutableTransitionState(false) }
    state.targetState = true
    AnimatedVisibility(visibleState = state, enter = enter, exit = exit) { content() }
}
