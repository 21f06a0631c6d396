// Shrunk name of androidx WindowInsetsAnimationCompat.Callback, joined to the platform's WindowInsetsAnimation.Callback.
package A2

import D0.t_2
import android.view.WindowInsets
import android.view.WindowInsetsAnimation

abstract class k0_2(dispatchMode: Int) : WindowInsetsAnimation.Callback(dispatchMode) {
    /** onEnd */
    open fun j(animation: s0_2) {}

    /** onPrepare */
    open fun k() {}

    /** onProgress */
    abstract fun l(insets: F0_2, animations: List<s0_2>): F0_2

    /** onStart */
    open fun m(bounds: t_2): t_2 = bounds

    /**
     * androidx's Callback also hands the animation to onPrepare and onStart; k and m here get
     * none.
     */
    final override fun onPrepare(animation: WindowInsetsAnimation) = k()

    final override fun onStart(animation: WindowInsetsAnimation, bounds: WindowInsetsAnimation.Bounds) =
        m(t_2(bounds)).bounds

    final override fun onProgress(insets: WindowInsets, animations: MutableList<WindowInsetsAnimation>) =
        l(F0_2(insets), animations.map(::s0_2)).insets

    final override fun onEnd(animation: WindowInsetsAnimation) = j(s0_2(animation))
}
