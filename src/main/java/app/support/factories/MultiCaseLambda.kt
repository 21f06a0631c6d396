/*
 * Bundles many unrelated zero-argument computations into one Function0: invoke switches on kind
 * and casts target to the type that branch expects, so a target of the wrong type for its kind
 * fails with ClassCastException. Most branches read fields of target or format a fixed log message
 * from them. Others change shared state, such as clearing a one-shot computation, replacing a
 * running job or delivering changed elements under a lock. Every kind above 28 takes the final
 * else branch.
 */
package app.support.factories

import A1.v_2

import Mi.Q_2

import O0.A0_2
import O0.P_2
import O0.X_2
import O0.l0_2
import androidx.compose.runtime.Recomposer

import Pi.T_2

import R8.B_2
import R8.k0_2
import R8.o0_2

import Y0.u_2

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import com.appcues.ui.RequestPermissionActivity
import com.google.accompanist.drawablepainter.DrawablePainter

import ii.C_2

import java.io.File
import java.math.BigInteger
import java.util.Locale
import java.util.concurrent.CancellationException

import ji.E_2
import ji.y_2

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

import kotlin.jvm.internal.Lambda

import t0.r0_2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.PolymorphicSerializer
import androidx.compose.ui.geometry.Size
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CancellableContinuation
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.StructureKind

// Lambda whose body is chosen by [kind].
class MultiCaseLambda<out T>(@JvmField val target: Any, @JvmField val kind: Int) : Lambda<T>(0), Function0<T> {
    /**
     * Ignores x and fixes kind to 5, whose branch in invoke always throws NullPointerException.
     */
    constructor(target: Composer, x: X_2) : this(target, 5)

    /**
     * Each branch's cast to T is unchecked, so a mismatch surfaces only where the caller uses the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> {
            val builtins = target as Li.l_2
            val computation: Ji.m_2 = builtins.f
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val settings = computation.invoke() as Li.i_2
            // Clearing f makes this one-shot: a second invoke finds f null and throws the
            // AssertionError above.
            builtins.f = null
            settings as T
        }
        1 -> M9.b_2(target as DrawablePainter, 0) as T
        2 -> (((target as Q_2).b as Function1<Any?, Any?>).invoke(Cj.g_2.a) as uj.n) as T
        3 -> ((target as v_2).invoke() as File).let {
            // Throws IllegalStateException with the message below unless ui.k_2.y reports the
            // extension preferences_pb.
            check(ui.k_2.y(it) == "preferences_pb") {
                "File extension for file: $it does not match required extension for Preferences file: preferences_pb"
            }
            it.absoluteFile
        } as T
        4 -> (target as Ni.j_2).let { it.a.i(it.b).m() } as T
        5 -> throw NullPointerException()
        6 -> with(target as l0_2) {
            // Groups the anchors by location, so anchors sharing a location end up together in one
            // MutableObjectList, in input order.
            val map = MutableScatterMap<Any, Any>(a.size)
            val anchors = a
            for (index in 0 until anchors.size) {
                val anchor = anchors[index] as O0.Q_2
                var merged: Any = anchor
                // entries with a payload are keyed by both values, the others by the number alone
                val location: Any = if (anchor.objectKey != null) P_2(anchor.key, anchor.objectKey) else anchor.key
                // f returns the slot index when the key is present, or the complement of the
                // insertion slot when it is absent; for example -4 means insert at slot 3.
                val idx = map.findInsertIndex(location)
                val absent = idx < 0
                val existing = if (absent) null else map.values[idx]
                if (existing != null) {
                    // A second anchor at a location turns the single stored anchor into a
                    // two-element MutableObjectList, and later anchors are appended to it.
                    if (existing is MutableObjectList<*>) {
                        (existing as MutableObjectList<Any?>).add(merged)
                        merged = existing
                    } else {
                        val group = MutableObjectList<Any?>(2)
                        group.add(existing)
                        group.add(merged)
                        merged = group
                    }
                }
                if (absent) {
                    map.keys[idx.inv()] = location
                    map.values[idx.inv()] = merged
                } else {
                    map.values[idx] = merged
                }
            }
            Q0.a_2(map)
        } as T
        7 -> with(target as A0_2) {
            var toResume: CancellableContinuation<Unit>? = null
            // u() is taken under lock b, but the continuation is resumed only after the lock is
            // released, so the code it runs does not execute while b is held.
            synchronized(b) {
                toResume = u()
                // Once the state is ShuttingDown or lower, the awaiter is never resumed, and the
                // exception carries d as its cause.
                if ((t.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                    val cause = d
                    throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        .apply { initCause(cause) }
                }
            }
            toResume?.resumeWith(C_2.a)
            C_2.a
        } as T
        8 -> (((target as b6.c_2).b as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) as T
        9 -> BaseInputConnection((target as P1.C_2).a, false) as T
        10 -> (target as T_2).l.value as List<*> as T
        11 -> String.format(
            Locale.US,
            "The computed duration for your resource: %s was 0 or negative. " +
                    "In order to keep the resource event we forced it to 1ns.",
            (target as R8.P_2).b
        ) as T

        12 -> String.format(
            Locale.US,
            "RUM Action (%s on %s) was dropped, because another action is still " +
                    "active for the same view",
            (target as B_2).a,
            (target as B_2).b
        ) as T

        13 -> String.format(
            Locale.US,
            "The computed duration for the view: %s was 0 or negative. " +
                    "In order to keep the view we forced it to 1ns.",
            (target as o0_2).d.c
        ) as T

        14 -> with(target as S6.m_2) {
            r0_2(
                a.P((d.value as Number).toInt()),
                a.P((b.value as Number).toInt()),
                a.P((e.value as Number).toInt()),
                a.P((c.value as Number).toInt())
            )
        } as T
        15 -> (target as S6.f_2).a as T
        16 -> with(target as U1.b_2) {
            // 9205357640488583168L marks a value that is not set
            if ((c.value as Size).a != 9205357640488583168L && !Size.e((c.value as Size).a)) {
                // Only a set value that Size.e rejects is converted by a.b; otherwise the result
                // is null.
                a.b((c.value as Size).a)
            } else {
                null
            }
        } as T
        17 -> with(target as Vi.v_2) {
            val parts = mc.a_2.h()
            parts.add(a.a())
            b?.let { parts.add("under-migration:${it.a()}") }
            // Each map entry adds one "@key:value" string after the a entry and the optional
            // under-migration entry.
            for (entry in (c as Map<*, *>).entries) {
                parts.add("@${entry.key}:${(entry.value as Vi.C_2).a()}")
            }
            (Collections.unmodifiableList(parts) as List<String>).toTypedArray()
        } as T
        18 -> with(target as W6.D_2) {
            val task = O1.p_2(this, 11)
            // The previous job, if any, receives c(null) before the new job from Oj.C_2.y replaces
            // it in d, so d holds only the latest launch.
            d?.cancel(null)
            val dispatcher = Dispatchers.Main
            d = Oj.C_2.y(b, dispatcher, null, W6.C_2(task, null), 2)
            C_2.a
        } as T

        // The !! throws NullPointerException when the activity was started without
        // EXTRA_PERMISSION.
        19 -> (target as RequestPermissionActivity).intent.getStringExtra("EXTRA_PERMISSION")!! as T

        20 -> with(target as Wi.i_2) {
            val descriptor = d
            val source = if (descriptor is Si.s_2) descriptor else null
            // Only a Si.s_2 descriptor is looked up, and the string form of its name is the key
            // into the Wi.e_2.b map.
            val jsClassData = if (source != null) {
                (Wi.e_2.b as Map<*, *>)[kj.g_2.e(source.b.name).b()] as Ni.m_2?
            } else {
                null
            }
            val jsClassId =
                if (source != null && jsClassData != null) {
                    pj.i_2(kj.b_2.j(Ji.o.v), kj.g_2.e(jsClassData.name))
                } else {
                    null
                }

            // Falls back to y_2.a when the descriptor isn't Si.s_2 or the map has no entry for it.
            jsClassId?.let { E_2.l(ii.m_2(Wi.c_2.c, it)) }
                ?: y_2.a
        } as T
        21 -> with(target as Wi.j_2) {
            val jsClassId = when (val descriptor = d) {
                is Si.g_2 -> Wi.e_2.a(descriptor.a())
                is Si.s_2 -> Wi.e_2.a(Collections.singletonList(descriptor))
                else -> null
            }

            jsClassId?.let { E_2.l(ii.m_2(Wi.c_2.b, it)) }
                ?: y_2.a
        } as T
        22 -> (target as X0.b_2).let { it.a.v(it, it.d ?: throw IllegalArgumentException("Value should be initialized")) } as T
        // Packs three ints as a·2^64 + b·2^32 + c; for example a=1, b=0, c=2 gives
        // 18446744073709551618.
        23 -> with(target as X4.l_2) {
            (BigInteger.valueOf(a.toLong()).shiftLeft(32) or BigInteger.valueOf(b.toLong()))
                .shiftLeft(32) or BigInteger.valueOf(c.toLong())
        } as T

        24 -> {
            (target as k0_2).invoke()
            C_2.a as T
        }
        25 -> {
            // Repeats the whole pass for as long as Y0.v_2.a(target) returns true after it.
            do {
                val observer = target as Y0.v_2
                synchronized(observer.g) {
                    // c guards against re-entry: a nested call made while a pass runs skips the
                    // scopes, and finally resets c even if a callback throws.
                    if (!observer.c) {
                        observer.c = true
                        try {
                            val scopes = observer.f
                            val content = scopes.content
                            val count = scopes.size
                            for (scopeIndex in 0 until count) {
                                val scope = content[scopeIndex] as u_2
                                val changed: MutableScatterSet<Any> = scope.g
                                val elements = changed.elements
                                val metadata = changed.metadata
                                // Control bytes are read as one 64-bit word per group of eight
                                // slots, and lastGroup is the index of the last word the loop
                                // visits.
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = metadata[group]
                                        // skip groups without any occupied slot
                                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                            // A group before the last gives 8 slots. On the last
                                            // group, group - lastGroup is 0, its complement is -1
                                            // and ushr 31 yields 1, so only 7 slots are read and
                                            // the loop then stops.
                                            val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slotsInGroup) {
                                                // Only a slot whose low control byte is below 128
                                                // has its element passed to scope.a; shifting by 8
                                                // moves to the next slot's byte.
                                                if ((word and 0xffL) < 128L) {
                                                    scope.a.invoke(elements[(group shl 3) + slot])
                                                }
                                                word = word shr 8
                                            }
                                            if (slotsInGroup != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // changed.b() runs once per scope, after all of that scope's
                                // elements have been passed on.
                                changed.clear()
                            }
                        } finally {
                            observer.c = false
                        }
                    }
                }
            } while (Y0.v_2.a(target as Y0.v_2))
            C_2.a as T
        }
        26 -> String.format(
            Locale.US,
            "Feature \"%s\" has no event receiver registered, ignoring event.",
            (target as Y7.m_2).b.name
        ) as T
        27 -> {
            val serializer = target as PolymorphicSerializer<*>
            val descriptor = je.c_2.c(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                arrayOf<SerialDescriptor>(),
                O1.p_2(serializer, 22)
            )
            ak.b_2(descriptor, serializer.baseClass) as T
        }
        28 -> je.c_2.c(
            "io.intercom.android.sdk.m5.push.IntercomPushData.ConversationPushData.MessageData",
            StructureKind.OBJECT,
            arrayOf<SerialDescriptor>(),
            Yj.e_2(target as Yj.f_2, 1)
        ) as T
        else -> with(target as Zi.d_2) {
            // Takes the values found under Zi.r_2.m[0] in c.i, and drops every part for which d.a
            // returns null, so the array can be shorter than parts.
            val parts = (Yd.c_2.n(c.i, Zi.r_2.m[0]) as Map<*, *>).values
            val scopes = ArrayList<zj.o>()
            for (part in parts) {
                val scope = (b.a as Yi.a_2).d.a(c, part as Ri.b_2)
                if (scope != null) {
                    scopes.add(scope)
                }
            }
            (Aa.a_2.o(scopes) as List<uj.n>).toTypedArray()
        } as T
    }
}
