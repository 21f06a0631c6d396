/*
 * A navigation action of the message screens, run on click; kind 2 goes back one screen.
 */
package navactions

import app.message.viewmodel.MessagesViewModel

class NavAction(private val navController: MessagesViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        check(kind == 2) { "navigation kind $kind" }
        navController.back()
    }
}
