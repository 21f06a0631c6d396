// Shrunk name of scroll helpers merged into this class: m = rememberScrollState, n = verticalScroll (defaults mask).
package com.bumptech.glide

import W0.compose
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic fun m(initial: Int, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { rememberScrollState(if (defaults and 1 != 0) 0 else initial) }
    @JvmStatic fun n(modifier: Modifier, state: ScrollState, enabled: Boolean, defaults: Int) =
        modifier.verticalScroll(state, defaults and 2 != 0 || enabled)
}
