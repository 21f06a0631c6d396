/*
 * Tests the helpers in GeneralUtils one group at a time: composable builders rendered off-screen,
 * form validation, selection-anchor arithmetic over a fake text layout, numeric conversions,
 * handler creation, JSON parsing and location conversion. Composable tests go through scene(). It
 * supplies the application context and a FormValidator through composition locals and renders once
 * before returning, so texts() can be read at once. Tests that change state afterwards render
 * again before reading.
 */
package app.util2

import android.location.Location
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.util2.GeneralUtils.renderInputField
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import forms.*
import models.*
import selection.*
import selectionstate.SelectionLayout
import textlayout.LayoutResult
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GeneralUtilsTest {
    /**
     * Depth-first flattening of a semantics subtree, parent before children.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    /**
     * Joins each node's Text entries into one string and drops nodes without text; empty strings
     * can remain, which the field test filters out.
     */
    private fun ImageComposeScene.texts() = semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    /**
     * A fresh FormValidator is the default, so only tests that inspect validator state pass their
     * own.
     */
    private fun scene(validator: FormValidator = FormValidator(), content: @androidx.compose.runtime.Composable () -> Unit) =
        ImageComposeScene(400, 600, Density(1f)) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication(),
                validation.ValidationLocals.localValidator provides validator) { content() }
        }.also { it.render() }

    @Test fun builders_compose_and_input_field_recomposes_alone_into_its_error() {
        // The loading indicator is only composed and closed; the check is that composition does
        // not throw.
        scene { GeneralUtils.showLoadingIndicator(currentComposer, 0) }.close()
        val sticky = scene { GeneralUtils.stickyItemsLayout(Modifier, listOf("a", "b", "c"), currentComposer, 0) }
        sticky.render() // the launched effect's items are laid out
        assertEquals(listOf("a", "b", "c"), sticky.texts())
        // Tops of the text nodes: the sorted list equals the distinct list only when no two items
        // share a top and they already come in ascending order.
        val tops = sticky.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
            .filter { it.config.contains(SemanticsProperties.Text) }.map { it.boundsInRoot.top }
        assertEquals(tops.sorted(), tops.distinct()) // one under another, in order
        sticky.close()
        val validator = FormValidator()
        // Required, with error content and a border colour, so the empty field renders its label
        // and then the error text.
        val field = FormField("mail", "E-mail", InputType.EMAIL, required = true,
            errorContent = FieldContent("Bad e-mail", FieldStyle(borderColor = "#ff0000")))
        val s = scene(validator) { field.renderInputField(Modifier, currentComposer, 0) }
        // Blank texts are dropped and repeats merged before taking two, so the check holds even if
        // the label or the error appears in several nodes.
        assertEquals(listOf("E-mail", "Bad e-mail"), s.texts().filter { it != "" }.distinct().take(2))
        (validator.stateById["mail"] as TextFieldState).text.value = "me@example.com"
        s.render() // only the field's restart block runs: the error column goes away
        assertFalse(s.texts().contains("Bad e-mail"))
        assertTrue(s.texts().contains("E-mail"))
        s.close()
    }

    @Test fun validator_checks_required_and_input_type() {
        val v = FormValidator()
        // Phone type, no label, not required: an empty value passes, letters fail, and digits with
        // a leading plus and spaces pass.
        val phone = FormField("p", null, InputType.PHONE)
        v.register(phone)
        assertFalse(v.hasError(phone)) // empty and optional
        (v.stateById["p"] as TextFieldState).text.value = "abc"
        assertTrue(v.hasError(phone))
        (v.stateById["p"] as TextFieldState).text.value = "+49 30 1234"
        assertFalse(v.hasError(phone))
    }

    private val layout = object : LayoutResult {
        override fun lineForOffset(offset: Int) = offset / 10
        override fun wordBoundary(offset: Int) = ((offset / 5 * 5).toLong() shl 32) or (offset / 5 * 5 + 4).toLong()
        override fun directionAt(line: Int) = line
    }

    @Test fun anchors_take_high_or_low_half_of_packed_ranges() {
        // This boundary ignores its inputs and always packs 5 in the high half and 9 in the low
        // half.
        val boundary = BoundaryFunction { _, _ -> (5L shl 32) or 9L }
        // Here the second value (2) is below the third (8), so start takes the high half 5, end
        // takes the low half 9, and the handles are not crossed.
        val plain = GeneralUtils.selectionFor(SelectionLayout(SelectableInfo(1, 2, 8, -1, layout), true), boundary)
        assertEquals(listOf(5, 9, 0), listOf(plain.start.offset, plain.end.offset, if (plain.handlesCrossed) 1 else 0))
        // With 8 before 2 the halves swap: start 9, end 5, and handlesCrossed is set.
        val crossed = GeneralUtils.selectionFor(SelectionLayout(SelectableInfo(1, 8, 2, -1, layout), true), boundary)
        assertEquals(listOf(9, 5), listOf(crossed.start.offset, crossed.end.offset))
        assertTrue(crossed.handlesCrossed)
        // same line, moved away onto a word edge (15): snapped to the word's start; off an edge: the plain offset
        val info = SelectableInfo(1, 12, 18, 13, layout)
        // Offset 14 is the end edge of the fake word 10..14, and the result is that word's start,
        // 10.
        assertEquals(10, GeneralUtils.adjustSelectionOffset(SelectionLayout(info, true), info, Anchor(1, 14, 1)).offset)
        // Offset 12 lies inside word 10..14 rather than on an edge, so it comes back as 12.
        assertEquals(12, GeneralUtils.adjustSelectionOffset(SelectionLayout(info, true), info, Anchor(1, 12, 1)).offset)
        assertEquals(3, GeneralUtils.offsetAtLine(Anchor(0, 1, 7), info, 3).offset)
    }

    @Test fun numbers() {
        // A 4x4 identity: indexes 0, 5, 10 and 15 set to 1.
        val id = FloatArray(16).also { for (i in 0..3) it[i * 5] = 1f }
        assertEquals(3, GeneralUtils.matrixTypeFlags(id))
        // Setting element 12 of the identity turns the result from 3 into 2, and a nine-element
        // zero array gives 0.
        assertEquals(2, GeneralUtils.matrixTypeFlags(id.copyOf().also { it[12] = 4f }))
        assertEquals(0, GeneralUtils.matrixTypeFlags(FloatArray(9)))
        assertEquals(-5, GeneralUtils.checkedLongToInt(-5L))
        // 2147483648 is one past Int.MAX_VALUE, so the checked conversion throws with that value
        // in its message.
        val e = assertThrows(IllegalArgumentException::class.java) { GeneralUtils.checkedLongToInt(2_147_483_648L) }
        assertEquals("Out of range: 2147483648", e.message)
        // clampToInt saturates: values beyond either bound become that bound, and values in range
        // pass through unchanged.
        assertEquals(listOf(Int.MAX_VALUE, Int.MIN_VALUE, 42), listOf(3_000_000_000L, -3_000_000_000L, 42L).map(GeneralUtils::clampToInt))
    }

    @Test fun handler_runs_on_its_looper() {
        var ran = false
        val h = GeneralUtils.createHandler(Looper.getMainLooper())
        assertEquals(Looper.getMainLooper(), h.looper)
        h.post { ran = true }
        // The posted runnable runs only when the main looper is idled, so the flag is checked
        // after idle().
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
    }

    @Test fun parsers() {
        fun j(s: String) = JsonParser.parseString(s).asJsonObject
        assertEquals(PageState(PageStateValue.LOADED, 40), GeneralUtils.parsePageState(j("""{"state":"loaded","start":40}""")))
        assertEquals(Container(ContainerView("list", "v1"), ContainerSource.CACHE),
            GeneralUtils.parseViewContainer(j("""{"view":{"type":"list","id":"v1"},"source":"cache"}""")))
        // The bad inputs miss start, give a non-numeric start, or miss state, and each one raises
        // JsonParseException.
        for (bad in listOf("""{"state":"loaded"}""", """{"state":"loaded","start":"x"}""", """{"start":1}"""))
            assertThrows(JsonParseException::class.java) { GeneralUtils.parsePageState(j(bad)) }
        // view must be an object, so a string in its place is a parse error.
        assertThrows(JsonParseException::class.java) { GeneralUtils.parseViewContainer(j("""{"view":"x","source":"cache"}""")) }
        // A well-formed object with an unknown state name fails with IllegalArgumentException
        // instead of a parse error.
        assertThrows(IllegalArgumentException::class.java) { GeneralUtils.parsePageState(j("""{"state":"odd","start":1}""")) }
    }

    @Test fun location_to_map() {
        assertNull(GeneralUtils.locationToMap(null))
        val l = Location("gps").apply { latitude = 52.5; longitude = 13.4; time = 1000; altitude = 30.0; accuracy = 5f; speed = 2f }
        // The extra under this key takes the place of the location's own altitude: 28.0 is
        // expected, not 30.0.
        l.extras = android.os.Bundle().apply { putDouble("geolocator_mslAltitude", 28.0) }
        val m = GeneralUtils.locationToMap(l)!!
        // Floats come back widened to Double (5f becomes 5.0), the time appears as a Long under
        // timestamp, and is_mocked is false for this location.
        assertEquals(mapOf("latitude" to 52.5, "longitude" to 13.4, "timestamp" to 1000L, "is_mocked" to false, "altitude" to 28.0,
            "accuracy" to 5.0, "speed" to 2.0), m)
    }
}
