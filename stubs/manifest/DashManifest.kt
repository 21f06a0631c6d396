// Stands in for the DASH manifest model: periods with their start, dynamic flag, publish time, location and UTC timing.
package manifest

import android.net.Uri

class Period(val startMs: Long)

class UtcTimingElement(val schemeIdUri: String, val value: String)

class DashManifest(
    val dynamic: Boolean,
    val publishTimeMs: Long,
    val periods: List<Period>,
    val location: Uri? = null,
    val utcTiming: UtcTimingElement? = null,
) {
    fun getPeriod(index: Int) = periods[index]
}
