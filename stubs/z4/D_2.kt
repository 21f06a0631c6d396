// Shrunk name of the paging library's LoadState.NotLoading: c = Incomplete.
package z4

data class D_2(@JvmField val a: Boolean) {
    companion object {
        @JvmField val c = D_2(false)
    }
}
