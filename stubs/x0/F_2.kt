// Stands in for foundation's PagerState (library internals), as far as a scroll to a page uses it: i keeps a page within the
// pages, r is the scroll position whose i moves it to a page.
package x0

import androidx.compose.runtime.mutableIntStateOf

class F_2(private val pageCount: Int) {
    @JvmField val r = Position()

    fun i(page: Int) = if (pageCount == 0) 0 else page.coerceIn(0, pageCount - 1)

    class Position {
        val currentPage = mutableIntStateOf(0)

        fun i(page: Int) {
            currentPage.intValue = page
        }
    }
}
