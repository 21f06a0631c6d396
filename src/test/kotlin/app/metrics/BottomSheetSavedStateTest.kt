/*
 * Checks that BottomSheetSavedState writes five bottom sheet settings to a parcel and reads them
 * back in the same order. It also checks how the stored ints turn back into booleans.
 */
package app.metrics

import android.os.Parcel
import android.view.AbsSavedState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomSheetSavedStateTest {

    private fun BottomSheetSavedState.settings() = listOf(peekHeight, state, hideable, skipCollapsed, fitToContents)

    @Test
    fun roundTripsFiveSettingsInOrder() {
        // Five values are set on the behaviour, and the round trip expects them back in this
        // order.
        val behavior = BottomSheetBehavior().apply { L = 240; e = 4; b = true; I = false; J = true }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(BottomSheetSavedState(AbsSavedState.EMPTY_STATE, behavior), 0)
        parcel.setDataPosition(0)
        val back = parcel.readParcelable(javaClass.classLoader, BottomSheetSavedState::class.java)!!
        assertEquals(listOf(240, 4, true, false, true), back.settings())
        assertEquals(AbsSavedState.EMPTY_STATE, back.superState)
        parcel.recycle()
    }

    @Test
    fun onlyOneReadsBackAsTrue() {
        val parcel = Parcel.obtain()
        // A null super state is written first, because the creator reads it before the five ints.
        parcel.writeParcelable(null, 0)
        intArrayOf(1, 2, 2, 1, -1).forEach(parcel::writeInt)
        parcel.setDataPosition(0)
        val back = BottomSheetSavedState.CREATOR.createFromParcel(parcel)
        // Only 1 reads back as true; 2 and -1 both read as false.
        assertEquals(listOf(1, 2, false, true, false), back.settings())
        parcel.recycle()
    }
}
