// Stands in for the debugger's screen capture: c the name it suggests, g the number of targetable elements found,
// d the captured layout (outlined in the dialog's preview), the screenshot its upload sends.
package x6

import android.graphics.Bitmap
import com.appcues.ViewElement

class a_2(@JvmField val c: String, @JvmField val g: Int, @JvmField val d: ViewElement? = null, val screenshot: Bitmap? = null)
