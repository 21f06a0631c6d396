// Shrunk name of Modifier.Companion: a = the empty Modifier.
package a1

import androidx.compose.ui.Modifier

object o {
    @JvmField val a: Modifier = Modifier
}
