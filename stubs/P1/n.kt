// Shrunk name of Compose's Android input connection wrapper: b the connection it delegates to (null once closed), a closes one.
package P1

import android.view.inputmethod.InputConnection

class n(@JvmField var b: InputConnection?) {
    fun a(delegate: InputConnection) {
        delegate.closeConnection()
    }
}
