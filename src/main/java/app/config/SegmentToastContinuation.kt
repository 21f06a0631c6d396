/*
 * Shows a result toast for segments[1], so segments must hold at least two entries.
 */
package app.config

import androidx.fragment.app.FragmentActivity

internal suspend fun showSegmentToast(
    owner: FeatureDependencies,
    segments: List<String>,
    activity: FragmentActivity,
    params: LinkedHashMap<String, Any?>
) {
    owner.showResultToast(segments[1], activity, params)
}
