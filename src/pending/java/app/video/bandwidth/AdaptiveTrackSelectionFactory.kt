/*
 * Builds AdaptiveTrackSelection instances that always measure bandwidth with the meter given to
 * this factory, ignoring the bandwidthMeter argument of createTrackSelection. Every selection gets
 * the same fixed numbers and Clock.DEFAULT. Their meanings follow AdaptiveTrackSelection's
 * positional constructor order, so reordering them changes behaviour.
 */
package app.video.bandwidth

import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.util.Clock

class AdaptiveTrackSelectionFactory constructor(
    private val meter: BandwidthMeter
) : TrackSelection.Factory {
    override fun createTrackSelection(
        group: TrackGroup,
        bandwidthMeter: BandwidthMeter,
        vararg tracks: Int
    ): TrackSelection {

        return AdaptiveTrackSelection(
            group,
            tracks,
            meter,
            1000L,
            5000L,
            1000L,
            0.75f,
            0.75f,
            1000L,
            Clock.DEFAULT
        )
    }
}
