// Shrunk name of the Material ButtonDefaults: c = TextButtonContentPadding.
package G0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults

object e_2 {
    @JvmField val c: PaddingValues = ButtonDefaults.TextButtonContentPadding
}
