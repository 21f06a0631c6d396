// Stands in for the location kit's cell scan callback.
package cellscan

interface CellInfoCallback {
    fun onCellInfoResult(list: MutableList<Any?>?)
}
