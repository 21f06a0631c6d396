/*
 * Checks the two results of DeprecationAnnotationsProvider over a module built around a known
 * object. Index 0 returns that object unchanged. Index 1 builds an annotations holder with exactly
 * one deprecation entry, whose arguments the test unpacks.
 */
package app.support.factories

import Ji.o
import Ni.e_2
import kj.g_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DeprecationAnnotationsProviderTest {

    /**
     * A plain object used only as an identity marker, so assertSame proves it was passed through
     * unchanged.
     */
    private val anyType = Any()
    private val builtIns = Ji.i_2(anyType)
    private val owner = Li.r_2(Mi.C_2(builtIns))

    @Test
    fun indexZeroGivesTheModulesBuiltInType() {
        assertSame(anyType, DeprecationAnnotationsProvider(owner, 0).invoke())
    }

    @Test
    fun otherIndexWrapsOneWarningDeprecationInAnnotations() {
        val annotations = DeprecationAnnotationsProvider(owner, 1).invoke() as Ni.i_2
        val deprecated = annotations.a.single() as Ni.j_2
        assertSame(builtIns, deprecated.a)
        assertEquals(o.m, deprecated.b)
        // Comparing the keys as a list also checks their insertion order.
        assertEquals(listOf(e_2.a, e_2.b, e_2.c), deprecated.c.keys.toList())
        assertTrue((deprecated.c[e_2.a] as pj.x_2).a.startsWith("This member is not fully supported by Kotlin compiler"))
        assertEquals(pj.i_2(kj.b_2.j(o.n), g_2.e("WARNING")), deprecated.c[e_2.c])

        // The e_2.b argument is itself an annotation value. It is unwrapped here to check its
        // type, an empty string under e_2.d and an empty array under e_2.e.
        val replaceWith = (deprecated.c[e_2.b] as pj.a_2).a as Ni.j_2
        assertEquals(o.o, replaceWith.b)
        assertEquals(pj.x_2(""), replaceWith.c[e_2.d])
        assertTrue((replaceWith.c[e_2.e] as pj.b_2).a.isEmpty())
    }
}
