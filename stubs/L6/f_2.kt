// Shrunk name of a library view that re-measures and lays itself out at its current bounds.
package L6

import android.content.Context
import android.view.View

open class f_2(context: Context) : View(context)
