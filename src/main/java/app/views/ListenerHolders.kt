/*
 * The pool-release listeners of a view, kept in one holder per view (a view tag); a view released from its pool
 * calls them.
 */
package app.views

import android.view.View
import app.R
import app.functions.PoolReleaseListener

object ListenerHolders {
    class Holder {
        val listeners = ArrayList<PoolReleaseListener>()
    }

    fun holderFor(view: View): Holder =
        view.getTag(R.id.pool_release_listeners) as Holder? ?: Holder().also { view.setTag(R.id.pool_release_listeners, it) }
}
