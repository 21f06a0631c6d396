// Shrunk name of Compose's Android key event helpers: o, an event's type as KeyEventType's value (KeyDown 2, KeyUp 1, Unknown 0).
package r1

import android.view.KeyEvent

object c_2 {
    @JvmStatic fun o(event: KeyEvent) = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
