/*
 * Robolectric tests for MultiCaseCallback, which pairs a receiver with a case number. The run
 * helper builds one callback and invokes it with a single argument, and each test checks the
 * effect on the receiver or the value returned. The cases cover copying init options into a
 * config, permission labels, flags and errors, forwarding to listeners and sinks, and the text
 * used for collections and maps that contain themselves.
 */
package app.bridge2

import android.Manifest.permission.*
import android.app.*
import android.content.Intent
import androidx.compose.ui.semantics.*
import io.flutter.plugin.common.MethodCall
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.overlay.OverlayPresenter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.AbstractMap.SimpleEntry

@RunWith(RobolectricTestRunner::class)
class MultiCaseCallbackTest {

    /**
     * A new callback is built for every invocation, so no state carries between calls.
     */
    private fun run(receiver: Any, case: Int, arg: Any?) = MultiCaseCallback(receiver, case).invoke(arg)

    @Test
    fun optionsMapIsCopiedIntoTheConfig() {
        val config = U5.i_2().apply { e = 9 }
        val extra = hashMapOf<String, Any?>("k" to 1)
        val options = hashMapOf<String, Any?>("logging" to true, "apiHost" to "h", "sessionTimeout" to 30,
            "activityStorageMaxSize" to 40.0, "activityStorageMaxAge" to -3.0)
        run(MethodCall("init", mapOf("options" to options, "additionalAutoProperties" to extra)), 0, config)
        // Logging true maps to INFO, and the stored extra map is expected to equal the one passed
        // in.
        assertEquals(listOf(U5.s_2.INFO, "h", 9, 25, 0, extra), with(config) { listOf(c, d, e, f, g, i) })
        run(MethodCall("init", mapOf("options" to hashMapOf("logging" to false))), 0, config)
        // The second init passes only logging false: the level drops to NONE while the host and
        // the extra map from the first call remain.
        assertEquals(listOf(U5.s_2.NONE, "h", extra), with(config) { listOf(c, d, i) })
    }

    @Test
    fun permissionLabelsFlagsAndCastErrors() {
        val replies = mutableListOf<Any?>()
        run(P5.f_2 { replies += it }, 4, listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CAMERA, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, "x"))
        // Both location permissions map to "location", and the unknown "x" gets no label.
        assertEquals(listOf(listOf(listOf("location", "location", "camera", "storage", "record_audio"))), replies)
        val flag = kotlin.jvm.internal.Ref.BooleanRef()
        val loader = z5.f_2()
        // Case 5 sets the flag for an empty list and clears it for a non-empty one.
        val flags = listOf(emptyList(), listOf("a")).map { run(flag, 5, it); flag.element }
        run(loader, 99, IOException())
        assertEquals(listOf(true, false, true), flags + loader.k)
        // A null activity makes case 3 throw.
        assertThrows(NullPointerException::class.java) { run(P5.z_2(null), 3, P5.K_2 { }) }
    }

    @Test
    fun forwardsToItsReceivers() {
        val got = mutableListOf<Any?>()
        val sink: (Any?) -> Unit = { got += it }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        run(P5.z_2(activity), 3, P5.K_2 { got += it })
        // An empty list reaches the sink as null, and a non-empty one as its raw maps.
        run(sink, 10, emptyList<Sb.g_2>())
        run(sink, 10, listOf(Sb.g_2(mapOf("raw" to "1"))))
        run(sink, 11, 4)
        run(sink, 12, F.G0_2 { 0.5f })
        // The 0.5f from case 12 reaches the sink as the Double 0.5.
        assertEquals(listOf(activity, null, listOf(hashMapOf("raw" to "1")), 4, 0.5), got)
        // With no case given, the receiver function is called and its value returned.
        assertEquals("v", MultiCaseCallback({ "v" } as kotlin.jvm.functions.Function0<Any?>).invoke(null))
        // Group 2 of "(a)(b)" matched on "ab" is "b".
        assertEquals("b", (run(Mj.g_2(Regex("(a)(b)").find("ab")!!), 2, 2) as MatchGroup).value)
        val app = AppConfig()
        assertEquals(listOf(1, app), listOf(CardWebView().also { run(it, 6, IntercomEvent()) }.events.size, OverlayPresenter().also { run(it, 7, app) }.config))
        val pending = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        listOf(null, activity).forEach { run(th.g_2(it), 13, pending) }
        assertEquals(11100, shadowOf(activity).lastIntentSenderRequest.requestCode)
        val semantics = SemanticsConfiguration().also { run("Logo", 14, it) }
        // The string becomes the content description, and the role is Image.
        assertEquals(listOf(listOf("Logo"), Role.Image), listOf(SemanticsProperties.ContentDescription, SemanticsProperties.Role).map { semantics[it] })
    }

    @Test
    fun toStringTextSurvivesSelfReference() {
        val list = object : AbstractCollection<Any?>() {
            override val size = 0
            override fun iterator() = emptyList<Any?>().iterator()
        }
        val map = object : AbstractMap<Any?, Any?>() {
            override val entries = emptySet<Map.Entry<Any?, Any?>>()
        }
        // A collection containing itself prints as "(this Collection)".
        assertEquals("(this Collection)", run(list, 8, list))
        // The map placeholder appears on whichever side of the entry holds the map.
        assertEquals(listOf("(this Map)=1", "k=(this Map)"), listOf(SimpleEntry<Any?, Any?>(map, 1), SimpleEntry<Any?, Any?>("k", map)).map { run(map, 9, it) })
    }
}
