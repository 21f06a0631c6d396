/*
 * Supplies uj.m_2.b from P() whatever variant holds, passing module and fqName to E_2.
 */
package app.support.factories

import Mi.C_2

import Pi.E_2

class EmptyPackageFragment(module: C_2, fqName: kj.c_2, @JvmField val variant: Int) : E_2(module, fqName) {

    override fun P(): uj.n = when (variant) {
        0 -> uj.m_2.b
        else -> uj.m_2.b
    }
}
