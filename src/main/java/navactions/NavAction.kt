/*
 * A navigation action of the message screens, run on click; kind 2 goes back one screen.
 */
package navactions

import x4.B_2

class NavAction(private val navController: B_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        check(kind == 2) { "navigation kind $kind" }
        navController.back()
    }
}
