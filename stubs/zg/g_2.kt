// Shrunk name of a session-replay integration (library internals, plain stand-in): b its settings, c the window callback, d the records per decor view.
package zg

import android.view.View

class g_2(@JvmField val b: Settings, @JvmField val c: Any?) {
    @JvmField val d = HashMap<View, Ag.e_2>()
    var draws = 0

    fun onDrawCallback() { draws++ }

    /** E the clock, M.e whether recording starts at once, t the logger. */
    class Settings(@JvmField val E: Any?, @JvmField val M: Options, @JvmField val t: Logger)
    class Options(@JvmField val e: Boolean)
    fun interface Logger { fun log(message: String) }
}
