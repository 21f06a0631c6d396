// Stands in for the Material side sheet behaviour: its drag helper i, its state h and s(), which sets the state.
package com.google.android.material.sidesheet

import android.view.View

open class SideSheetBehavior<V : View> {
    /** The drag helper, while one is attached. */
    @JvmField var i: J2.e_2? = null
    /** The state; 2 is settling. */
    @JvmField var h = 5

    /** Sets the state reached. */
    fun s(state: Int) {
        h = state
    }
}
