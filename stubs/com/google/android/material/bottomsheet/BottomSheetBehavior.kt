// Stands in for the Material bottom sheet behaviour: the five settings its saved state copies, under their shrunk names.
package com.google.android.material.bottomsheet

open class BottomSheetBehavior {
    /** hideable */
    @JvmField var b = false
    /** state */
    @JvmField var e = 0
    /** skipCollapsed */
    @JvmField var I = false
    /** fitToContents */
    @JvmField var J = true
    /** peekHeight */
    @JvmField var L = 0
}
