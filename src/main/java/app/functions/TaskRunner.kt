/*
 * Runs one of many unrelated small jobs, chosen by an integer id, against a single payload object,
 * so one Runnable type can be posted to executors, handlers and views for all of them. Each branch
 * of run() first casts the payload to the type its job expects, so the id and payload must be
 * paired correctly or the cast throws ClassCastException. Branches share no state with each other;
 * each reads and writes only fields of its own payload. Jobs include a traced Compose
 * measure-and-layout pass, flushing of a PostHog event queue and of a legacy queue file, loading
 * of snapshot JSON files, surface release, a countdown and queue draining.
 */
package app.functions

import A1.Q_2
import Ca.m_2
import G.n
import android.os.HandlerThread
import android.os.Trace
import android.view.Surface
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.posthog.PostHogEvent
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.CopyOnWriteArrayList
import com.posthog.internal.PostHogApiEndpoint
import java.util.LinkedHashMap

/**
 * Holds the payload and job id fixed for its lifetime, so running the same instance twice repeats
 * the same job on the same object.
 */
class TaskRunner(val payload: Any?, val taskId: Int) : Runnable {

    /**
     * Ignores owner and always selects job 14, storing tables as the payload that branch casts to
     * Array<String>.
     */
    constructor(owner: E4.d_2, tables: Array<String>) : this(tables, 14)

    override fun run() {
        val target = payload
        // Any id not listed, including negative ones, falls to the final else branch.
        when (taskId) {

            0 -> {
                target as AndroidComposeView
                AndroidComposeView.d(target)
            }
            1 -> {
                target as Q_2
                // Each trace section sits in its own try/finally, so endSection runs even when the
                // traced call throws and begin/end stay paired on this thread; J is reset only
                // after both calls return normally.
                Trace.beginSection("measureAndLayout")
                try {
                    target.a.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    target.e()
                } finally {
                    Trace.endSection()
                }
                target.J = false
            }
            2 -> {
                target as HandlerThread
                target.quit()
            }
            3 -> {
                target as Aa.g_2
                val state = target.b
                // c is cleared before the state is applied, whichever of the two paths below runs.
                target.c = false
                val owner = target.e
                val sideSheetBehavior = owner as SideSheetBehavior<*>
                val sheetDelegate: J2.e_2? = sideSheetBehavior.i
                // With no delegate, or when its f() returns false, state is applied through s()
                // only while h equals 2; otherwise nothing changes here. A delegate whose f()
                // returns true passes the state back to target.a instead.
                if (sheetDelegate == null || !sheetDelegate.f()) {
                    if (sideSheetBehavior.h == 2) sideSheetBehavior.s(state)
                } else {
                    target.a(state)
                }
            }
            4 -> {
                target as Ag.b_2
                target.c.invoke()
            }
            5 -> {
                target as Bg.c_2
                // Blocks the executing thread for 750 ms before calling n(), so this id must not
                // be run on a thread that has to stay responsive.
                Thread.sleep(750L)
                target.n()
            }
            6 -> {
                target as Bh.c_2
                (target.c as Bh.e_2).e.prefetchDefaultFontManager()
            }
            7 -> {
                target as C3.d_2
                target.w()
            }
            8 -> {
                target as Ca.e_2
                target.t(true)
            }
            9 -> {
                target as m_2
                // Reads the popup's current visibility once and passes the same value to t() and
                // stores it in m, so both see one consistent snapshot.
                val popupShowing = target.h.isPopupShowing
                target.t(popupShowing)
                target.m = popupShowing
            }
            10 -> {
                target as TextInputLayout
                target.d.requestLayout()
            }
            11 -> {
                target as Dg.u_2
                val config = target.a
                val connectionQueue = config.C
                // A null C is treated as connected, so flushing is attempted whenever no
                // connectivity check is configured.
                val connected = connectionQueue == null || connectionQueue.g()
                if (!connected) {
                    config.t.log("Network isn't connected.")
                }
                val connectionQueue2 = target.o
                if (!connected) {
                    connectionQueue2.set(false)
                } else {
                    try {
                        // Calls a() until f is empty; reaching the end resets j, so j counts
                        // consecutive failed flush runs, for example 2 after two failing runs and
                        // 0 again after one full drain.
                        while (!target.f.isEmpty()) {
                            target.a()
                        }
                        target.j = 0
                    } catch (throwable: Throwable) {
                        // retry stays false only if logging itself throws; b() and the reset of o
                        // still run in the finally before the early return.
                        var retry = false
                        try {
                            config.t.log("Flushing failed: $throwable.")
                            retry = true
                            target.j++
                        } finally {
                            target.b(retry)
                            connectionQueue2.set(false)
                        }
                        return
                    }
                    // o is cleared on every path out of this branch, so another flush can be
                    // scheduled afterwards.
                    connectionQueue2.set(false)
                }
            }
            12 -> {
                target as Dg.D_2
                val config = target.a
                val networkStatus = config.C
                // Only when connected is the legacy file flushed and then both current queues (z
                // as BATCH, A as SNAPSHOT) sent; those two sends run even when no legacy file
                // exists.
                if (networkStatus == null || networkStatus.g()) {
                    val storagePath = config.y
                    if (storagePath != null) {
                        val file = File(File(storagePath), "${config.a}.tmp")
                        if (me.c_2.i(file, config)) {
                            var rawSource: Dg.L_2? = null
                            try {
                                val pApiEventSource2 = Aj.l_2(file, 1)
                                // rawSource keeps the opened source so the outer finally can close
                                // it whether reading, sending or deleting fails.
                                pApiEventSource2.b = true
                                val source = pApiEventSource2.f()
                                rawSource = source
                                // Reads batches until f on the source drops to 0, that is until
                                // deletions below have emptied the file.
                                while (source.f != 0) {
                                    val arrayList = ArrayList<PostHogEvent>()
                                    val iterator = Dg.K_2(source)
                                    // eventCount counts only successfully parsed events; entries
                                    // that parse to null or throw are handed to target.e with the
                                    // iterator instead.
                                    var eventCount = 0
                                    while (iterator.hasNext()) {
                                        val bytes = iterator.next() as ByteArray
                                        try {
                                            ByteArrayInputStream(bytes).use { stream ->
                                                val serializer = config.b()
                                                val reader = BufferedReader(
                                                    InputStreamReader(
                                                        stream,
                                                        Charsets.UTF_8
                                                    ),
                                                    8192
                                                )
                                                val deserialize = serializer.a.d(reader, Dg.C_2().type) as PostHogEvent?
                                                if (deserialize != null) {
                                                    arrayList.add(deserialize)
                                                    eventCount = eventCount + 1
                                                } else {
                                                    target.e(iterator, null as Throwable?)
                                                }
                                            }
                                        } catch (throwable: Throwable) {
                                            target.e(iterator, throwable)
                                        }
                                        // Caps a batch at config.j events; with j = 50, the 50th
                                        // parsed event ends the read and the rest stay for the
                                        // next pass.
                                        if (arrayList.size >= config.j) break
                                    }
                                    if (arrayList.isNotEmpty()) {
                                        var deleteFiles = true
                                        try {
                                            target.b.n(arrayList)
                                        } catch (e: Dg.j_2) {
                                            // A Dg.j_2 with code 400 or above deletes the batch,
                                            // while one below 400 keeps it; either way the
                                            // exception is rethrown and ends the flush through the
                                            // outer catch.
                                            deleteFiles = e.a >= 400
                                            throw e
                                        } catch (e: IOException) {
                                            // For an IOException the batch is kept only when
                                            // me.c_2.y(e) returns true, so it can be retried on a
                                            // later run.
                                            deleteFiles = !me.c_2.y(e)
                                            throw e
                                        } finally {
                                            // Drop the events of this batch from the legacy queue file.
                                            if (deleteFiles) {
                                                // Removes eventCount entries from the head of the
                                                // source, one d0() per sent event; if the source
                                                // runs out early, me.c_2.g is called on the file and
                                                // deletion stops.
                                                for (index in 1..eventCount) {
                                                    try {
                                                        source.d0()
                                                    } catch (e: NoSuchElementException) {
                                                        me.c_2.g(file, config)
                                                        break
                                                    } catch (e: Throwable) {
                                                        config.t.log("Error deleting file: $e.")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (throwable2: Throwable) {
                                // Any failure, including rethrown send errors, is only logged
                                // here, so the current queues below are still flushed.
                                config.t.log("Flushing legacy events failed: $throwable2.")
                            } finally {
                                try {
                                    rawSource?.close()
                                } catch (ignored: Throwable) {
                                }
                            }
                        }
                    }
                    target.d(config.z, PostHogApiEndpoint.BATCH)
                    target.d(config.A, PostHogApiEndpoint.SNAPSHOT)
                } else {
                    config.t.log("Network isn't connected.")
                }
            }
            13 -> {
                target as E.d_2
                val task = target.g
                if (task != null) {
                    // g is invoked once with null and then cleared, so a second run of this job
                    // does nothing.
                    task.b((null as Void?))
                    target.g = null
                }
            }
            14 -> {
                target as Array<String>
                `MultiInstanceInvalidationClient$callback$1`.q
                // The owning client resolves to null here, so this always fails.
                throw NullPointerException()
            }
            15 -> {
                target as F.Z_2
                // The lock on u makes clearing w and taking v one step; v is cleared before f()
                // runs, so the same value is never passed to f() twice.
                synchronized(target.u) {
                    target.w = null
                    val cameraInternal = target.v
                    if (cameraInternal != null) {
                        target.v = null
                        target.f(cameraInternal)
                    }
                }
            }
            16 -> {
                target as F.q0_2
                target.q()
            }
            17 -> {
                // Walks a chain of casts from the payload; when the end of the chain is null the
                // job does nothing.
                val holder = ((target as F.l0_2).b as ye.b_2).a as n?
                if (holder != null) {
                    val tracker = holder.g
                    me.h_2.g()
                    // Sets h only when neither flag is set: with g false and h false, h becomes
                    // true; with g true, nothing changes.
                    if (!tracker.g && !tracker.h) {
                        tracker.h = true
                    }
                }
            }
            18 -> {
                // Raises the calling thread's priority (lower values mean higher priority on
                // Android) before running the wrapped Runnable; the priority stays on the thread
                // afterwards.
                android.os.Process.setThreadPriority(-16)
                target as Runnable
                target.run()
            }
            19 -> {
                target as J8.c_2
                val file = target.i
                val snapshotSdkConfig = target.e
                // Loading runs only when qe.d_2.m accepts the file; once it has, target.a() in the
                // finally always runs, even after a SecurityException.
                if (qe.d_2.m(file, snapshotSdkConfig)) {
                    try {
                        // j is set before any file is read, so each parsed snapshot below sits
                        // beside a fresh value from g.
                        target.j = target.g.invoke() as com.google.gson.r_2
                        val files = qe.d_2.y(file, snapshotSdkConfig)
                        if (files != null) {
                            var i = 0
                            val length = files.size
                            while (i < length) {
                                val file2 = files[i]
                                val name = file2.name
                                if (name != null) {
                                    val modelStorageConfig = target.f

                                    // Files are matched by exact name and any other name is
                                    // skipped; a file whose JSON reads as null sets its field to
                                    // null rather than keeping an old value.
                                    when (name) {
                                        "network_information" -> {
                                            val json = target.b(file2, modelStorageConfig)
                                            target.l = if (json != null) target.c.G(json) as P7.f_2 else null
                                        }

                                        "user_information" -> {
                                            val json = target.b(file2, modelStorageConfig)
                                            target.k = if (json != null) target.d.G(json) as P7.i_2 else null
                                        }

                                        "crash_log" -> {
                                            // Unlike the two cases above, the crash log is read
                                            // directly through qe.d_2.B with the UTF-8 charset
                                            // rather than through target.b.
                                            val json = qe.d_2.B(
                                                file2,
                                                Charsets.UTF_8,
                                                snapshotSdkConfig
                                            )
                                            target.m = if (json != null) target.b.G(json) as J8.f_2 else null
                                        }
                                    }
                                }
                                i++
                            }
                        }
                    } catch (throwable: SecurityException) {
                        // A SecurityException while reading is reported with ERROR level to the
                        // MAINTAINER and TELEMETRY targets instead of propagating.
                        xe.g_2.o(
                            target.e, O7.b_2.ERROR, ji.q_2.D(
                                arrayOf(O7.c_2.MAINTAINER, O7.c_2.TELEMETRY)
                            ), J8.b_2.c, throwable, 48
                        )
                    } finally {
                        target.a()
                    }
                }
            }
            20 -> {
                K0.j_2.a(target as K0.j_2)
            }
            21 -> {
                target as K3.f_2
                // Counts down k by one per run: from 2 the first run leaves 1 and does nothing,
                // the second reaches 0 and calls c.a(), and a third would reach -1 and throw with
                // message "-1".
                val remaining = target.k - 1
                target.k = remaining
                if (remaining <= 0) {
                    if (remaining >= 0) {
                        target.c.a()
                    } else {
                        throw IllegalStateException(target.k.toString())
                    }
                }
            }
            22 -> {
                target as L3.k_2
                val surface: Surface? = target.h
                if (surface != null) {
                    // Listeners are told to use a null surface before the surface is released, so
                    // none of them keeps drawing into a released object.
                    val listenerIterator = (target.a as CopyOnWriteArrayList<o3.x_2>).iterator() as MutableIterator<Any?>

                    while (listenerIterator.hasNext()) {
                        val listener = listenerIterator.next() as o3.x_2
                        listener.a.l2((null as Surface?))
                    }
                }

                val surfaceTexture = target.g
                // The texture is released and both fields cleared even when no surface was set.
                surfaceTexture?.release()

                surface?.release()

                target.g = null
                target.h = null
            }
            23 -> {
                target as L6.f_2
                // Re-measures the view at exactly its current width and height, lays it out at its
                // current bounds, and uses postInvalidate, which can be called from a non-UI
                // thread.
                target.measure(
                    View.MeasureSpec.makeMeasureSpec(target.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(target.getHeight(), View.MeasureSpec.EXACTLY)
                )
                target.layout(target.left, target.top, target.right, target.bottom)
                target.postInvalidate()
            }
            24 -> {
                target as Ng.d_2
                // Runs queued items head first and removes each only after it runs, so an item
                // that throws stays at the head; draining stops when the queue is empty or l
                // becomes non-null.
                do {
                    val concurrentLinkedQueue = target.f
                    if (concurrentLinkedQueue.isEmpty()) return
                    if (target.l != null) return
                    (concurrentLinkedQueue[0] as Og.d_2).a.run()
                    concurrentLinkedQueue.removeAt(0)
                } while (true)
            }
            25 -> {
                target as P.q_2
                target.close()
            }
            26 -> {
                target as P.h_2
                // j is set before c() is called, whatever c() then does.
                target.j = true
                target.c()
            }
            27 -> {
                target as F.y0_2
                target.a()
            }
            28 -> {
                target as androidx.camera.core.impl.b0_2
                target.b()
            }
            else -> {
                // Calls c() on every value in the registry in d; a null registry makes this a
                // no-op.
                target as b6.c_2
                val registry = target.d as LinkedHashMap<*, *>?
                if (registry != null) {
                    for (value in registry.values) {
                        (value as P.p_2).c()
                    }
                }
            }
        }
    }
}
