// Shrunk name of the paging library's hint rules: c tells whether hint should replace previous for a load direction.
package z4

object u_2 {
    @JvmStatic fun c(hint: n1_2, previous: n1_2?, loadType: G_2): Boolean = when {
        previous == null -> true
        previous.initial && !hint.initial -> true
        hint.initial && !previous.initial -> false
        // a change of the pages the presenter holds wins, whatever the item counts
        hint.c != previous.c || hint.d != previous.d -> true
        // else the hint that leaves fewer items beyond the viewport in that direction, so more would load
        else -> beyond(previous, loadType) > beyond(hint, loadType)
    }

    private fun beyond(hint: n1_2, loadType: G_2) = when (loadType) {
        G_2.PREPEND -> hint.a
        G_2.APPEND -> hint.b
        G_2.REFRESH -> throw IllegalArgumentException("Cannot get presentedItems for loadType: REFRESH")
    }
}
