// Shrunk constructor of LinkAnnotation.Url (url, styles, defaults mask: the listener is always the default).
package K1

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles

fun o(url: String, styles: TextLinkStyles?, defaults: Int) = LinkAnnotation.Url(url, if (defaults and 2 != 0) null else styles)
