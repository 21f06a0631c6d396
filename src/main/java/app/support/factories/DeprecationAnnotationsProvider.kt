/*
 * Computes one of two values from owner.a when invoked. Index 0 returns owner.a.d.e(). Any other
 * index builds a Ni.j_2 of kind Ji.o.m from a fixed message, a nested deprecatedSinceKotlin value
 * and the WARNING level, and wraps it in a list with Collections.singletonList. It then returns Ni.g_2.a when that
 * list is empty, or Ni.i_2 over the list otherwise.
 */
package app.support.factories

import A1.o0_2

import Li.r_2

import ji.D_2

import kotlin.jvm.internal.Lambda

import pj.x_2
import java.util.Collections

class DeprecationAnnotationsProvider(@JvmField val owner: r_2, @JvmField val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> this.owner.a.d.e()
        else -> owner.a.let { ctx ->
            val builtIns = ctx.d
            // Built first because it is nested as an argument value inside the outer Ni.j_2 below.
            val deprecatedSinceKotlin = Ni.j_2(
                builtIns,
                Ji.o.o,
                D_2.F(
                    arrayOf(
                        ii.m_2(Ni.e_2.d, x_2("")),
                        ii.m_2(Ni.e_2.e, pj.b_2(ji.x_2.a, o0_2(builtIns, 27))),
                    )
                )
            )

            val annotations: List<*> = Collections.singletonList(
                Ni.j_2(
                    builtIns,
                    Ji.o.m,
                    D_2.F(
                        arrayOf(
                            ii.m_2(Ni.e_2.a, x_2("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in " +
                                    "next major version")),
                            ii.m_2(Ni.e_2.b, pj.a_2(deprecatedSinceKotlin as Any)),
                            ii.m_2(Ni.e_2.c, pj.i_2(kj.b_2.j(Ji.o.n), kj.g_2.e("WARNING"))),
                        )
                    )
                )
            )

            if (annotations.isEmpty()) Ni.g_2.a else Ni.i_2(annotations, 0)
        }
    }
}
