// Shrunk name of foundation's text context menu items: a is the item's label, the platform's string for it.
package B0

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

enum class y0_2(private val label: Int) {
    Cut(android.R.string.cut), Copy(android.R.string.copy), Paste(android.R.string.paste), SelectAll(android.R.string.selectAll);

    fun a(composer: Composer): String = W0.compose(composer) { LocalContext.current.getString(label) }
}
