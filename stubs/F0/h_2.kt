// Shrunk name of a clickable element: runs onClick on a tap while enabled.
package F0

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

class h_2(enabled: Boolean, onClick: () -> Unit) : Modifier by Modifier.clickable(enabled, onClick = onClick)
