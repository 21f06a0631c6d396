/*
 * Checks that EmptyPackageFragment keeps, by identity, the module and name it was built with, for
 * variants 0 and 2. For both variants it also returns one shared object from P().
 */
package app.support.factories

import org.junit.Assert.assertSame
import org.junit.Test

class EmptyPackageFragmentTest {

    @Test
    fun everyVariantHasTheEmptyScopeOverItsModuleAndName() {
        val module = Mi.C_2(Ji.i_2(Any()))
        val fqName = kj.c_2("kotlin.jvm")
        for (variant in listOf(0, 2)) {
            val fragment = EmptyPackageFragment(module, fqName, variant)
            assertSame(uj.m_2.b, fragment.P())
            assertSame(module, fragment.module)
            assertSame(fqName, fragment.fqName)
        }
    }
}
