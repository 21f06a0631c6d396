/*
 * Wraps a text view's selection action-mode callback; it passes every call to the callback it wraps.
 */
package app.text

import android.view.ActionMode
import android.widget.TextView

class SelectionCallbackWrapper(val delegate: ActionMode.Callback, val view: TextView) : ActionMode.Callback by delegate
