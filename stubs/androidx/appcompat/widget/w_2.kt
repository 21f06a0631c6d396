// Shrunk name of the appcompat edit text that receives committed content.
package androidx.appcompat.widget

import android.content.Context
import android.widget.EditText

open class w_2(context: Context) : EditText(context)
