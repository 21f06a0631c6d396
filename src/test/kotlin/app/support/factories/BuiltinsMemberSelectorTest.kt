/*
 * Checks that BuiltinsMemberSelector sends a name to one of two scope lookups, with a location
 * chosen by its index.
 */
package app.support.factories

import Ui.b_2
import kj.g_2
import org.junit.Assert.assertEquals
import org.junit.Test

class BuiltinsMemberSelectorTest {

    /**
     * Stub that returns which override ran together with its arguments, so one equality check
     * shows both the route taken and the values passed.
     */
    private val scope = object : uj.n {
        override fun d(name: g_2, location: b_2) = listOf("d", name, location)
        override fun g(name: g_2, location: b_2) = listOf("g", name, location)
    }

    @Test
    fun indexZeroLooksUpFromBuiltinsAndOthersForSuperMembers() {
        val name = g_2.e("clone")
        assertEquals(listOf("d", name, b_2.FROM_BUILTINS), BuiltinsMemberSelector<List<*>>(name, 0).invoke(scope))
        // Index 3 takes the other route: g with the super-members location.
        assertEquals(listOf("g", name, b_2.WHEN_GET_SUPER_MEMBERS), BuiltinsMemberSelector<List<*>>(name, 3).invoke(scope))
    }
}
