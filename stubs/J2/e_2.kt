// Shrunk name of the view drag helper: f() moves the captured view one step towards its settle target and says whether it still moves.
package J2

import android.view.View

class e_2(private val view: View, private val targetLeft: Int, private val step: Int) {
    fun f(): Boolean {
        val left = view.left
        val move = (targetLeft - left).coerceIn(-step, step)
        view.offsetLeftAndRight(move)
        return view.left != targetLeft
    }
}
