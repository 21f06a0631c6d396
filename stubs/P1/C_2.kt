// Shrunk name of Compose's Android text input service (Android-only); a is the view it serves.
package P1

import android.view.View

class C_2(@JvmField val a: View)
