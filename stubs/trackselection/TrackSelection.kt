// Stands in for the media library's track selection types: the per-renderer info factory, the selection
// parameters and the selected-track record.
package trackselection

import immutables.ReadOnlyList
import media.TrackGroup

fun interface TrackInfoFactory {
    fun buildSegments(rendererIndex: Int, trackGroup: TrackGroup, supports: IntArray): ReadOnlyList
}

class SelectionParameters

data class SelectedTrackInfo(
    val rendererIndex: Int, val trackGroup: TrackGroup, val trackIndex: Int,
    val parameters: SelectionParameters, val support: Int
)
