// Stands in for the Material text input layout: a vertical layout whose d is the frame holding the edit text.
package com.google.android.material.textfield

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout

open class TextInputLayout(context: Context) : LinearLayout(context) {
    @JvmField val d = FrameLayout(context)

    init {
        orientation = VERTICAL
        addView(d)
    }
}
