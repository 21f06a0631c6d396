// Shrunk name of the Material dropdown end-icon delegate: h is its text view, t(checked) sets the icon's checked state, m marks the popup as last seen showing.
package Ca

import android.widget.AutoCompleteTextView

class m_2(@JvmField val h: AutoCompleteTextView) {
    @JvmField var m = false
    var endIconChecked = false
        private set

    fun t(checked: Boolean) {
        endIconChecked = checked
    }
}
