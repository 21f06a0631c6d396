// Shrunk lambda class of click actions; kind 11 opens an entry in the message screens' view model. Open and typed
// () -> Any?, as other lambdas under this name yield a value (a file to check, for one).
package A1

import entries.Entry
import app.message.viewmodel.MessagesViewModel

open class v_2(private val kind: Int, private val host: MessagesViewModel?, private val entry: Entry?) : () -> Any? {
    override fun invoke(): Any? {
        check(kind == 11) { "click kind $kind" }
        host!!.open(entry!!)
        return Unit
    }
}
