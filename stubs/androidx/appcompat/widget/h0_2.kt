// Stands in for AppCompat's text view (shrunk h0_2): a platform TextView.
package androidx.appcompat.widget

import android.content.Context
import android.widget.TextView

open class h0_2(context: Context) : TextView(context)
