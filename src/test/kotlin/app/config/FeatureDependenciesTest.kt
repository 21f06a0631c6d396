/*
 * Drives the segment handlers through FeatureDependencies, whose locator holds a ResultRepository
 * filled with named result lists, and reads back the toast each handler shows. JUnit builds a
 * fresh instance for each test, so changes one test makes to the repository never reach the other.
 */
package app.config

import androidx.fragment.app.FragmentActivity
import android.widget.Toast
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import results.ResultItem
import results.ResultRepository

@RunWith(RobolectricTestRunner::class)
class FeatureDependenciesTest {
    private val repository = ResultRepository(mapOf(
        "one" to listOf(ResultItem("Hi", "greeting")),
        "unnamed" to listOf(ResultItem("Hi")),
        "three" to listOf(ResultItem("A"), ResultItem("B"), ResultItem("C")),
        "quiet" to emptyList(),
    ))
    private val deps = FeatureDependencies(ServiceLocator().apply { register(ResultRepository::class, repository) })
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    // segments[1] names the result; each shown toast is long; none for a silent result
    private fun toast(name: String): String? = runBlocking {
        // Counting toasts before the call tells "no toast" apart from a repeat of an earlier text.
        val before = ShadowToast.shownToastCount()
        showSegmentToast(deps, listOf("toast", name, "ignored"), activity, linkedMapOf())
        if (ShadowToast.shownToastCount() == before) null
        else ShadowToast.getLatestToast().also { assertEquals(Toast.LENGTH_LONG, it.duration) }.let { ShadowToast.getTextOfLatestToast() }
    }

    @Test
    fun eachResultKindGivesItsToastAndSilentNone() {
        // A missing name and an item without a label both give "Nothing found.", while an empty
        // list stays silent; three items read "A, and also B, C".
        assertEquals(listOf("Nothing found.", "greeting: Hi", "Nothing found.", "A, and also B, C", null),
            listOf("absent", "one", "unnamed", "three", "quiet").map(::toast))
    }

    @Test
    fun segmentValueReadsSegmentOneFromThePayloadThroughDefaultSource() = runBlocking {
        val payload = linkedMapOf<String, Any?>("one" to listOf("X", "Y"), "two" to "Z", "none" to emptyList<String>())
        // Toasts for the same names then show the payload's values, so "one" loses the
        // repository's greeting, an empty list is silent and a missing key gives the read error.
        for (name in listOf("one", "two", "none", "gone")) showSegmentValue(deps, listOf("value", name, "two"), payload)
        assertEquals(listOf("X, and also Y", "two: Z", null, "The result could not be read."), listOf("one", "two", "none", "gone").map(::toast))
    }
}
