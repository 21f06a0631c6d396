// Shrunk name of the Dialog composable merged into this class: a = Dialog(onDismissRequest, properties, content).
package com.bumptech.glide

import W0.compose
import W0.lambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

object d_2 {
    @JvmStatic fun a(onDismissRequest: () -> Any?, properties: a2.n?, content: W0.c_2, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { Dialog({ onDismissRequest() }, properties ?: DialogProperties(), lambda<@Composable () -> Unit>(content)) }
}
