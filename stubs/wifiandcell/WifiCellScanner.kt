// Stands in for the location kit's Wi-Fi and cell scanner: its scanning flag, and the platform cells of a scan result.
package wifiandcell

import android.telephony.CellInfo

class WifiCellScanner {
    @Volatile
    var cellScanning = false

    fun convertCells(list: List<Any?>): List<Any> = list.filterIsInstance<CellInfo>()
}
