// Shrunk name of the paging library's combined load state collection: E combines source and mediator states (the mediator's win when present).
package p7

import z4.F_2
import z4.j_2

class e_2 {
    companion object {
        @JvmStatic fun E(collection: e_2, previous: j_2?, source: F_2, mediator: F_2?): j_2 {
            val shown = mediator ?: source
            return j_2(shown.a, shown.b, shown.c, source, mediator)
        }
    }
}
