// Shrunk name of a Parcelable creator shared by several saved states; kind 9 makes BottomSheetSavedState.
package Aa

import android.os.Parcel
import android.os.Parcelable
import app.metrics.BottomSheetSavedState

@Suppress("UNCHECKED_CAST")
class e_2<T>(private val kind: Int) : Parcelable.ClassLoaderCreator<T> {
    override fun createFromParcel(source: Parcel, loader: ClassLoader?): T = when (kind) {
        9 -> BottomSheetSavedState(source, loader) as T
        else -> throw IllegalArgumentException("unknown kind $kind")
    }

    override fun createFromParcel(source: Parcel): T = createFromParcel(source, null)

    override fun newArray(size: Int): Array<T> = when (kind) {
        9 -> arrayOfNulls<BottomSheetSavedState>(size) as Array<T>
        else -> throw IllegalArgumentException("unknown kind $kind")
    }
}
