// Stands in for the location kit's shared cache of the latest cell scan.
package cellcache

class CellInfoCache private constructor() {
    @Volatile
    var cells: List<Any> = emptyList()
        private set

    fun update(cells: List<Any>) {
        this.cells = cells
    }

    companion object {
        private val instance = CellInfoCache()

        @JvmStatic
        fun getInstance() = instance
    }
}
