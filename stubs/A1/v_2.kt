// Shrunk lambda class of click actions; kind 11 opens an entry in the message screens' view model.
package A1

import entries.Entry
import x4.B_2

class v_2(private val kind: Int, private val host: B_2, private val entry: Entry) : () -> Unit {
    override fun invoke() {
        check(kind == 11) { "click kind $kind" }
        host.open(entry)
    }
}
