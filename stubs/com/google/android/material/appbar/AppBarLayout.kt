// Stands in for Material's app bar layout: the insets it keeps (g), its status-bar foreground (u) and its top inset.
package com.google.android.material.appbar

import A2.F0_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.LinearLayout

class AppBarLayout(context: Context) : LinearLayout(context) {
    @JvmField var g: F0_2? = null
    @JvmField var u: Drawable? = null

    @Suppress("DEPRECATION")
    fun getTopInset(): Int = g?.insets?.systemWindowInsetTop ?: 0
}
