// How overlays come in and go out: they fade.
package app.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

fun enterTransition(): EnterTransition = fadeIn()

fun exitTransition(): ExitTransition = fadeOut()
