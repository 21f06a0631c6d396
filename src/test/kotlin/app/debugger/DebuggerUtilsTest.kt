/*
 * Checks standalone helpers against worked values: scroll and scrollbar arithmetic over a
 * hand-built RecyclerView layout, JSON parsing and serialization, telemetry log events, binary and
 * text readers, TextView padding setters, ActionMode callback wrapping and channel producers.
 */
package app.debugger

import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.*
import app.telemetry.*
import com.google.gson.*
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.*
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import java.io.*

@RunWith(RobolectricTestRunner::class)
class DebuggerUtilsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    @Test
    fun offsetsAndScrollBarNumbers() {
        // The last flag changes two results: 300 to 100 gives 300 instead of 200, and 0 to 1200
        // gives 0 instead of -200.
        assertEquals(listOf(200, 50, 0, -200, 300, 0), listOf(300 to 100, 50 to 100, 500 to 600, 0 to 1200).map { calculateOffset(it.first, it.second, 1000, false) } +
            listOf(300 to 100, 0 to 1200).map { calculateOffset(it.first, it.second, 1000, true) })
        // Rows for adapter positions 10 to 14 are 100 px tall and laid out from -20 to 480, so 20
        // px of row 10 sit above the 300 px viewport.
        val rows = (10..14).map { View(ctx).apply { tag = it; layoutParams = RecyclerView.LayoutParams(1, 100); layout(0, it * 100 - 1020, 1, it * 100 - 920) } }
        val lm = object : RecyclerView.LayoutManager() {
            override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(1, 1)
            override fun getChildCount() = rows.size
            override fun getPosition(view: View) = view.tag as Int
            override fun getHeight() = 300
        }
        val st = object : RecyclerView.State() { override fun getItemCount() = 50 }
        val h = OrientationHelper.createVerticalHelper(lm)
        val (a, b) = rows.first() to rows.last()
        // Worked values: the rows span 5 positions, or 300 px when smooth mode caps the 500
        // laid-out px at the viewport; 10 items precede the first row, or 50 - 14 - 1 = 35 counted
        // from the end; smooth offset is 10 × 100 + 20 = 1020; range is 50 items, or 500 / 5 × 50
        // = 5000 px smooth; a null child or an empty state gives 0.
        assertEquals(listOf(5, 300, 10, 35, 1020, 50, 5000, 0, 0), listOf(computeItemCount(st, h, a, b, lm, false), computeItemCount(st, h, a, b, lm, true),
            computeScrollRange(st, h, b, a, lm, false, false), computeScrollRange(st, h, a, b, lm, false, true), computeScrollRange(st, h, a, b, lm, true, false),
            computeScrollExtent(st, h, a, b, lm, false), computeScrollExtent(st, h, a, b, lm, true), computeItemCount(st, h, null, b, lm, false), computeScrollExtent(RecyclerView.State(), h, a, b, lm, true)))
        // An end index equal to the size passes; one past it throws.
        checkToIndex(5, 5)
        assertThrows(IndexOutOfBoundsException::class.java) { checkToIndex(6, 5) }
    }

    @Test
    fun jsonAndTelemetry() {
        val e = errorFromJson(json("""{"message":"m","source":"network","causes":[{"message":"c","source":"source"}],"category":"ANR","threads":[{"name":"t","crashed":true}]}"""))
        assertEquals(listOf("m", "NETWORK", "c", "ANR", "t"), listOf(e.message, e.source.name, e.causes!![0].message, e.category!!.jsonValue, e.threads!![0].name))
        // A missing message and a cause that is not an object each fail as JsonParseException.
        for (bad in listOf("""{"source":"network"}""", """{"message":"m","source":"network","causes":[1]}""")) assertThrows(JsonParseException::class.java) { errorFromJson(json(bad)) }
        assertEquals("50", "${configurationFromJson(json("""{"session_sample_rate":50}""")).sessionSampleRate}")
        assertThrows(JsonParseException::class.java) { configurationFromJson(json("{}")) }
        val events = listOf(TelemetryErrorEvent("e", IllegalStateException()), TelemetryErrorEvent("k", null, "K"), TelemetryDebugEvent("d"), TelemetryMetricEvent("m", 1))
        // An error event built from "K" instead of an exception shows K in the throwable position;
        // debug and metric events log no throwable.
        assertEquals("[ERROR e java.lang.IllegalStateException, ERROR k K, DEBUG d null, METRIC  null]", "${events.map { it.toLogEvent().run { "$logLevel $message $throwable" } }}")
        // Lists keep their nulls, int arrays become JSON arrays and a BigDecimal becomes its
        // string.
        assertEquals("""{"a":[1,null],"b":[2],"c":"1.5"}""", "${mapOf("a" to listOf(1, null), "b" to intArrayOf(2), "c" to java.math.BigDecimal("1.5")).toJson() as JSONObject}")
        assertEquals(listOf(null, null), listOf(mapOf(1 to 2).toJson(), Unit.toJson()))
        // The lookup under "t" and "s" reaches the entry stored as "t/s", and its "t" is merged
        // over the defaults.
        assertEquals(mapOf("d" to 0, "t" to 2), app.fields.MultiTypeMap(mapOf("t/s" to mapOf("t" to 2))).fetchWithDefaults(mapOf("d" to 0), "t", "s", setOf("t")))
    }

    @Test
    fun textStreamsAndChannels() = runBlocking<Unit> {
        assertEquals(listOf(true, true, false, false), listOf('.', '(', '+', 'a').map { isPunctuation(it.code) })
        // The stream holds a count of 2 followed by the values 1 and 9.
        val bytes = ByteArrayOutputStream().also { DataOutputStream(it).run { writeInt(2); writeInt(1); writeInt(9) } }.toByteArray()
        assertEquals("1.9", "${readIntArray(bytes.inputStream())}")
        // Eight bytes hold the count and only one value, so reading the second hits end of stream.
        assertThrows(EOFException::class.java) { readIntArray(bytes.copyOf(8).inputStream()) }
        assertEquals(9000, StringReader("x".repeat(9000)).readText().length)
        val view = TextView(ctx)
        view.setFirstLineTopPadding(40)
        view.setLastLineBottomPadding(30)
        // The bottom padding is the requested 30 minus the font's bottom metric.
        assertEquals(listOf(40, 30 - view.paint.fontMetricsInt.bottom), listOf(view.firstBaselineToTopHeight, view.paddingBottom))
        assertThrows(IllegalArgumentException::class.java) { view.setFirstLineTopPadding(-1) }
        val cb = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActionMode.Callback::class.java)) { _, _, _ -> true } as ActionMode.Callback
        assertEquals(listOf(cb, cb), listOf(cb.wrapIfNecessary(view), app.text.SelectionCallbackWrapper(cb, view).unwrapIfNecessary()))
        assertEquals(listOf(1, 2), createChannel<Int> { send(1); send(2) }.toList())
        var closed = 0
        // The producer suspends in awaitProducerClose; the first yield lets it start, the second
        // lets its close block run after cancel.
        val channel = produce<Int> { awaitProducerClose { closed++ } }
        yield()
        channel.cancel()
        yield()
        assertEquals(1, closed)
        // Under a different Job the call is outside the producer's coroutine, which surfaces as
        // IllegalStateException at receive.
        assertThrows(IllegalStateException::class.java) { runBlocking { produce<Int> { withContext(Job()) { awaitProducerClose {} } }.receive() } }
    }
}
