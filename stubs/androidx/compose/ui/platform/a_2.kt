// Shrunk name of TestTagKt: a = testTag.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(modifier: Modifier, tag: String) = modifier.testTag(tag)
}
