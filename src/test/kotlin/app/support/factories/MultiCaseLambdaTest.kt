/*
 * Exercises MultiCaseLambda, whose result depends on an integer kind and the target object it
 * receives, across many kinds. Each check builds a target of the shape a kind expects and invokes
 * it through run. It then compares the result, or uses fails to capture the exception that a
 * mismatched or incomplete target raises. The tests are grouped by what a kind produces: field
 * reads and formatted messages, Compose values, descriptors, and kinds that change locks, shared
 * state or jobs.
 */
package app.support.factories

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.JoinedKey
import androidx.compose.runtime.composer.gapbuffer.KeyInfo
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.appcues.ui.RequestPermissionActivity
import com.google.accompanist.drawablepainter.DrawablePainter
import kotlinx.coroutines.*
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.internal.ObjectSerializer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.annotation.ElementType
import java.lang.annotation.RetentionPolicy
import java.math.BigInteger
import androidx.compose.runtime.Recomposer

@RunWith(RobolectricTestRunner::class)
class MultiCaseLambdaTest {
    /**
     * Builds a new lambda for every call, so no state carries over between invocations except what
     * the target itself holds.
     */
    private fun <T> run(target: Any, kind: Int): T = MultiCaseLambda<T>(target, kind).invoke()
    /**
     * Runs the kind with an untyped result and returns the caught exception, so callers can check
     * its message or cause.
     */
    private inline fun <reified E : Throwable> fails(target: Any, kind: Int): E = assertThrows(E::class.java) { run<Any?>(target, kind) }

    @Test
    fun kindsReadFieldsAndFormatMessages() {
        val view = View(RuntimeEnvironment.getApplication())
        assertTrue(run<Any>(b6.c_2(view), 8) is InputMethodManager)
        assertTrue(run<Any>(P1.C_2(view), 9) is BaseInputConnection)
        assertEquals(listOf(1, 2), run(Pi.T_2(lazy { listOf(1, 2) }), 10))
        assertEquals("x", run(S6.f_2("x"), 15))
        // The expected value is 2^64 + 2, which is outside the Long range, so kind 23 must produce
        // a BigInteger.
        assertEquals(BigInteger("18446744073709551618"), run(X4.l_2(1, 0, 2), 23))
        fun activity(i: Intent) = Robolectric.buildActivity(RequestPermissionActivity::class.java, i).get()
        assertEquals("CAMERA", run(activity(Intent().putExtra("EXTRA_PERMISSION", "CAMERA")), 19))
        // Without the permission extra, kind 19 throws NullPointerException instead of returning
        // null.
        fails<NullPointerException>(activity(Intent()), 19)
        // Only the prefixes of these messages are compared, so the wording after them can change
        // without breaking the test.
        assertTrue(run<String>(R8.P_2("https://h/img"), 11).startsWith("The computed duration for your resource: https://h/img was 0"))
        assertTrue(run<String>(R8.B_2("TAP", "login"), 12).startsWith("RUM Action (TAP on login) was dropped"))
        assertTrue(run<String>(R8.o0_2(R8.o0_2.Key("Home")), 13).startsWith("The computed duration for the view: Home was 0"))
        val rum = Y7.m_2(object : Y7.m_2.Feature { override val name = "rum" })
        assertEquals("Feature \"rum\" has no event receiver registered, ignoring event.", run(rum, 26))
        val jsr = Vi.v_2(Vi.C_2.WARN, Vi.C_2.STRICT, mapOf(kj.c_2("a.B") to Vi.C_2.IGNORE))
        // Kind 17 renders the global level, then the migration level with its prefix, then each
        // per-annotation override as @name:level, all in lower case.
        assertArrayEquals(arrayOf("warn", "under-migration:strict", "@a.B:ignore"), run(jsr, 17))
        // the preferences file must end in preferences_pb; it is given absolute
        fun file(f: File) = object : A1.v_2(0, null, null) { override fun invoke() = f }
        assertEquals(File("d/s.preferences_pb").absoluteFile, run(file(File("d/s.preferences_pb")), 3))
        // A wrong extension throws IllegalStateException. Its message names the path as given
        // (d/s.txt), not the absolute path.
        val bad = fails<IllegalStateException>(file(File("d/s.txt")), 3)
        assertEquals("File extension for file: d/s.txt does not match required extension for Preferences file: preferences_pb", bad.message)
        // A target of the wrong type fails rather than returning a value: kind 5 throws
        // NullPointerException and kind 15 throws ClassCastException.
        fails<NullPointerException>(Any(), 5)
        fails<ClassCastException>(Any(), 15)
    }

    @Test
    fun kindsBuildComposeValues() {
        // Three infos share key 1 with a null object key. One has key 2 with object key "a".
        val infos = listOf(KeyInfo(1, null, 0, 0, 0), KeyInfo(2, "a", 1, 0, 1), KeyInfo(1, null, 2, 0, 2), KeyInfo(1, null, 3, 0, 3))
        val groups = run<Q0.a_2>(O0.l0_2(infos), 6)
        // Infos with a null object key are grouped under the int key alone, in their original
        // order. The one with an object key is found under JoinedKey(2, "a").
        assertEquals(listOf(infos[0], infos[2], infos[3]), groups[1].asList())
        assertEquals(listOf(infos[1]), groups[JoinedKey(2, "a")].asList())
        val insets = S6.m_2(Density(2f), mutableStateOf(20), mutableStateOf(40), mutableStateOf(10), mutableStateOf(30))
        // Density 2 halves each pixel value. The states 20, 40, 10 and 30 become top 10, bottom
        // 20, start 5 and end 15.
        assertEquals(PaddingValues(5.dp, 10.dp, 15.dp, 20.dp), run(insets, 14))
        val sizes = mutableListOf<Size>()
        val brush = object : ShaderBrush() {
            override fun createShader(size: Size) = LinearGradientShader(Offset.Zero, Offset(size.width, 0f), listOf(Color.Red, Color.Blue)).also { sizes += size }
        }
        val size = mutableStateOf(Size.Unspecified)
        val span = U1.b_2(brush, size)
        // Kind 16 creates a shader only for a usable size. It skips Size.Unspecified and the
        // zero-width 0×9, so only 4×2 reaches createShader, exactly once.
        for (s in listOf(Size.Unspecified, Size(0f, 9f), Size(4f, 2f))) { size.value = s; run<Any?>(span, 16) }
        assertEquals(listOf(Size(4f, 2f)), sizes)
        val holder = X0.b_2(Saver<Any?, Any>({ "saved:$it" }, { it }), null, 5)
        // The Saver's save step adds the "saved:" prefix to the held value 5. After d is set to
        // null, kind 22 fails with the initialization message.
        assertEquals("saved:5", run(holder, 22))
        holder.d = null
        assertEquals("Value should be initialized", fails<IllegalArgumentException>(holder, 22).message)
        val painter = DrawablePainter(ColorDrawable(0))
        // Kind 1 returns a drawable callback for the painter. Invalidating the drawable must raise
        // drawInvalidateTick from 0 to 1.
        painter.drawable.callback = run<Drawable.Callback>(painter, 1)
        painter.drawable.invalidateSelf()
        assertEquals(1, painter.drawInvalidateTick.intValue)
        var ran = false
        // Kind 24 runs the wrapped block and returns Unit.
        assertEquals(Unit, run(R8.k0_2 { ran = true }, 24))
        assertTrue(ran)
    }

    @Test
    fun kindsBuildDescriptors() {
        val scope = uj.m_2.b
        // Kind 2 calls the supplied function with Cj.g_2.a and returns its result unchanged.
        assertSame(scope, run(Mi.Q_2 { assertSame(Cj.g_2.a, it); scope }, 2))
        val builtIns = Ji.i_2(Any())
        // Kind 4 returns the default type of the built-in class for the second constructor
        // argument.
        assertEquals(Ji.i_2.DefaultType(Ji.i_2.BuiltInClass(Ji.o.m)), run(Ni.j_2(builtIns, Ji.o.m, emptyMap()), 4))
        val retention = pj.i_2(kj.b_2.j(Ji.o.v), kj.g_2("BINARY"))
        // A CLASS retention becomes the BINARY entry. A non-enum argument gives an empty map
        // rather than an error.
        assertEquals(mapOf(Wi.c_2.c to retention), run(Wi.i_2(Si.s_2(RetentionPolicy.CLASS)), 20))
        assertEquals(emptyMap<Any, Any>(), run(Wi.i_2("x"), 20))
        fun targets(arg: Any?) = run<Map<Any, pj.b_2>>(Wi.j_2(arg), 21)[Wi.c_2.b]?.a?.map { (it as pj.i_2).b.a }
        // METHOD expands to three targets, in this order. PACKAGE and the non-enum "x" add
        // nothing.
        assertEquals(listOf("FUNCTION", "PROPERTY_GETTER", "PROPERTY_SETTER"), targets(Si.g_2(listOf(Si.s_2(ElementType.METHOD), Si.s_2(ElementType.PACKAGE), "x"))))
        assertEquals(listOf("CLASS", "FILE"), targets(Si.s_2(ElementType.TYPE)))
        // A null argument leaves no entry under the targets key, so targets() returns null through
        // the safe calls.
        assertNull(targets(null))
        val polymorphic = PolymorphicSerializer(Any::class)
        // Kinds 27 and 28 return the descriptor of the serializer they are given.
        assertEquals(polymorphic.descriptor, run(polymorphic, 27))
        val objectSerializer = ObjectSerializer("io.intercom.android.sdk.m5.push.IntercomPushData.ConversationPushData.MessageData", Unit)
        assertEquals(objectSerializer.descriptor, run(objectSerializer, 28))
        // every kind above 28: the scopes of the package parts the resolver reads
        val fragment = Zi.r_2 { mapOf("A" to Ri.b_2("A"), "B" to Ri.b_2("B")) }
        val resolver = Yi.a_2 { f, part -> assertSame(fragment, f); if (part.a == "A") zj.o(part) else null }
        // The resolver returns a scope only for part A. Part B's null is dropped, so the array
        // holds one scope.
        val scopes = run<Array<uj.n>>(Zi.d_2(Zi.d_2.Context(resolver), fragment), 99)
        assertEquals(listOf(Ri.b_2("A")), scopes.map { (it as zj.o).a })
    }

    @Test
    fun settingsComputationIsOneShot() {
        val builtIns = Li.l_2(Any())
        val settings = Li.i_2(Mi.C_2(builtIns), true)
        builtIns.f = { settings }
        // The first run calls f, returns its result and sets f to null.
        assertSame(settings, run(builtIns, 0))
        assertNull(builtIns.f)
        // A second run finds f null and raises AssertionError, so the computation cannot run
        // twice.
        fails<AssertionError>(builtIns, 0)
    }

    @Test
    fun frameAwaiterIsResumedOutsideTheLockAndNeverAfterShutdown() {
        // Starting in Idle lets the test see kind 7 move the state to PendingWork.
        val recomposer = O0.A0_2().apply { t.value = Recomposer.State.Idle }
        var resumedUnderLock: Boolean? = null
        CoroutineScope(Dispatchers.Unconfined).launch {
            // Stores the continuation where kind 7 can resume it. The line after it records
            // whether the monitor b was held at the moment of resumption.
            suspendCancellableCoroutine<Unit> { recomposer.workContinuation = it }
            resumedUnderLock = Thread.holdsLock(recomposer.b)
        }
        CoroutineScope(Dispatchers.Unconfined).launch { recomposer.frameClock.withFrameNanos { } } // a first awaiter runs kind 7
        // Kind 7 resumes the stored continuation outside the monitor and returns Unit.
        assertEquals(Unit, run(recomposer, 7))
        assertEquals(false, resumedUnderLock)
        assertEquals(Recomposer.State.PendingWork, recomposer.t.value)
        // Once the state is ShuttingDown, kind 7 throws CancellationException whose cause is the
        // stored close error d.
        recomposer.t.value = Recomposer.State.ShuttingDown
        recomposer.d = IllegalStateException("closed")
        val e = fails<java.util.concurrent.CancellationException>(recomposer, 7)
        assertSame(recomposer.d, e.cause)
    }

    @Test
    fun changedElementsAreDeliveredUnderTheLockUntilNoChangesRemain() {
        // The observer runs each scheduled block inline, so delivery happens during the call to
        // run.
        val observer = Y0.v_2 { it() }
        val got = mutableListOf<Any?>()
        // Every delivery asserts that the monitor g is held, which is the lock rule this test pins
        // down.
        val scopes = Y0.u_2 { assertTrue(Thread.holdsLock(observer.g)); got += it }
        observer.f.add(scopes)
        (1..20).forEach { scopes.g.add(it) }
        scopes.record("state", "late")
        observer.b.set(setOf("state"))
        run<Any>(observer, 25)
        assertEquals(21, got.size)
        assertEquals(((1..20) + "late").toSet(), got.toSet())
        assertTrue(scopes.g.isEmpty())
        // a nested pass skips; c is reset though the callback throws
        var calls = 0
        // The callback re-enters kind 25 on the same observer and then throws. The nested pass
        // must return without calling back again.
        val failing = Y0.v_2 { it() }.apply { f.add(Y0.u_2 { calls++; run<Any>(this, 25); error("boom") }.apply { g.add(1) }) }
        fails<IllegalStateException>(failing, 25)
        assertEquals(1, calls)
        // Even though the callback threw, c must be false afterwards, so the observer does not
        // stay marked as busy.
        assertFalse(failing.c)
    }

    @Test
    fun launchReplacesTheRunningJob() {
        var runs = 0
        // The counter rises on every run of the job's block.
        val holder = W6.D_2(CoroutineScope(Job())) { runs++ }
        run<Any>(holder, 18)
        val first = holder.d!!
        // A second launch cancels the first job and stores a new one in d.
        run<Any>(holder, 18)
        assertTrue(first.isCancelled)
        assertNotSame(first, holder.d)
        // After the main looper idles, only one run has happened and the replacement job has
        // completed, so the cancelled first job never ran its block.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
        assertTrue(holder.d!!.isCompleted)
    }
}
