/*
 * Resolves segments[1] with DefaultSource, so segments needs at least two entries.
 */
package app.config

import sources.DefaultSource

internal suspend fun showSegmentValue(
    owner: FeatureDependencies,
    segments: List<String>,
    params: LinkedHashMap<String, Any?>
) {
    owner.repository.value.resolveWith(segments[1], DefaultSource, params)
}
