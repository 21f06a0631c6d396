// Stands in for Compose's Android root view (absent from the desktop jars): screenToLocal maps a packed screen position into the view.
package androidx.compose.ui.platform

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

open class AndroidComposeView(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    fun screenToLocal(positionOnScreen: Long): Long {
        val location = IntArray(2).also(::getLocationOnScreen)
        return packFloats(unpackFloat1(positionOnScreen) - location[0], unpackFloat2(positionOnScreen) - location[1])
    }
}
