/*
 * Puts five unrelated one-argument callbacks behind one class, chosen by key, with first and
 * second holding the captured values that each case casts back to its own type. Key 1 turns a
 * Offset into a FabPositionChanged for the owner's key and sends it to the view model. Key 2
 * rebuilds a load state for APPEND, PREPEND or REFRESH, key 3 attaches a draw listener to a decor
 * view, and any other key looks up a field by name. A key paired with the wrong captured values
 * fails at the casts.
 */
package app.debugger2

import androidx.compose.runtime.MutableState

import android.view.View
import android.view.Window

import java.util.LinkedHashMap

import app.overlay2.FabPositionChanged
import app.overlay2.OverlayViewModel

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.geometry.Offset

class FabCallbackHandler(
    val key: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    /** Key 1's captured values by role: the view model (first) and the FAB's entry (second). */
    val viewModel get() = first
    val entry get() = second

    override fun invoke(p0: Any?): Any? =
        when (key) {
            // Key 0 ignores p0 and hands the observer built from second first to the captured
            // first value and then to A1.r0_2.
            0 -> {
                with(second as MutableState<*>) {
                    val maybeLifecycleObserver = H4.b_2(this, 4)

                    (first as androidx.lifecycle.s_2).run {
                        addObserver(maybeLifecycleObserver)
                        A1.r0_2(13, this, maybeLifecycleObserver)
                    }
                }
            }
            1 -> {
                val o = p0 as Offset
                val h = second as DebuggerFabState

                (first as OverlayViewModel).dispatch(
                    FabPositionChanged(h.key, o.packedValue),
                )
                Unit
            }
            2 -> {
                // A null load state falls back to z4.F_2.d and leaves reduceState null.
                val loadState = p0 as z4.j_2?
                val macroIdentifiers = loadState?.d ?: z4.F_2.d
                val reduceState = loadState?.e
                val b = second as p7.e_2
                // Each direction fills a different slot of the copy with z4.D_2.c, and any other
                // value throws D9.a_2(14).
                val h = when (first as z4.G_2) {
                    z4.G_2.APPEND -> z4.F_2.a(macroIdentifiers, null, null, z4.D_2.c, 3)
                    z4.G_2.PREPEND -> z4.F_2.a(macroIdentifiers, null, z4.D_2.c, null, 5)
                    z4.G_2.REFRESH -> z4.F_2.a(macroIdentifiers, z4.D_2.c, null, null, 6)
                    else -> throw D9.a_2(14)
                }
                p7.e_2.E(b, loadState, h, reduceState)
            }
            3 -> {
                with(p0 as View) {
                    val f = first as zg.g_2

                    // Any throw inside this block is caught and only logged, so a failed setup
                    // never reaches the caller.
                    try {
                        val windowCallback = f.c
                        val document = f.b

                        val dateProvider = document.E

                        val recordingImmediately = document.M.e

                        val view = first as zg.g_2
                        val u = A1.u_2(0, view, zg.g_2::class.java, "onDrawCallback", "onDrawCallback()V", 0, 10)
                        val c = x0.j_2(view, this, second as Window, 3)

                        val listener =
                            Ag.b_2(
                                this@with,
                                windowCallback,
                                dateProvider,
                                recordingImmediately,
                                c,
                                u,
                            )

                        // The listener is added only while the view tree observer is alive, but it
                        // is stored in f.d under this view either way.
                        if (viewTreeObserver?.isAlive == true) {
                            viewTreeObserver?.addOnDrawListener(listener)
                        }

                        val e = Ag.e_2(listener)
                        f.d.put(this@with, e)
                    } catch (e: Throwable) {
                        f.b.t.log("Session Replay onDecorViewReady failed: $e.")
                    }
                    Unit
                }
            }
            else -> {
                val name = p0 as kj.g_2
                val holder = first as p5.h_2
                // When the name is absent from holder.b the result is null instead of the value of
                // Pi.t_2.W.
                val field = (holder.b as LinkedHashMap<kj.g_2, *>)[name] as fj.t_2?
                if (field != null) {
                    val descriptor = second as zj.g_2
                    Pi.t_2.W(
                        (descriptor.l.b as xj.k_2).a,
                        descriptor,
                        name,
                        holder.d as Aj.i_2,
                        zj.a_2(
                            (descriptor.l.b as xj.k_2).a,
                            z1.F_2(3, descriptor, field),
                        ),
                        Mi.S_2.M,
                    )
                } else {
                    null
                }
            }
        }
}
