// Shrunk constructor of foundation's excluding insets: the first insets without the second.
package t0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude

fun F_2(included: WindowInsets, excluded: WindowInsets) = included.exclude(excluded)
