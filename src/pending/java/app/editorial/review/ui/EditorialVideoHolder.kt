package app.editorial.review.ui

import com.external.android.video.internal.helpers.ListUtils
import app.video.controls.VideoControlsViewModel
import app.video.controls.ui.VideoPlaybackListener

/**
 * Controls view model that mirrors each play or pause into data.paused before the state is
 * reported.
 */
class EditorialVideoHolder(
    val trackingListener: EvdaVanVideoHolder.VideoTrackingListener?,
    listener: VideoPlaybackListener?
) :
    VideoControlsViewModel(listener) {

    override fun play() {
        // The flag is set before the notification, so listeners reading data see the new state;
        // with no data only the notification happens.
        data?.paused = false
        ListUtils.notifyPlaybackState(this, true)
    }

    override fun pause() {
        data?.paused = true
        ListUtils.notifyPlaybackState(this, false)
    }

    /**
     * Paused is recorded before delegating, so the stored state already matches when the base
     * class acts.
     */
    override fun pauseVideo() {
        data?.paused = true
        super.pauseVideo()
    }

    override fun playVideo() {
        data?.paused = false
        super.playVideo()
    }
}
