// Shrunk name of androidx AbsSavedState, joined to the platform's android.view.AbsSavedState.
package I2

import android.os.Parcel
import android.os.Parcelable
import android.view.AbsSavedState

abstract class b_2 : AbsSavedState {
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader)
    constructor(superState: Parcelable) : super(superState)
}
