package app.editorial.review.ui

import app.video.controls.VideoControlsViewModel
import app.video.controls.ui.VideoPlaybackListener

/**
 * Controls view model that mirrors each play or pause into data.isPaused before the state is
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
        data?.isPaused = false
        super.play()
    }

    override fun pause() {
        data?.isPaused = true
        super.pause()
    }

    /**
     * Paused is recorded before delegating, so the stored state already matches when the base
     * class acts.
     */
    override fun pauseVideo() {
        data?.isPaused = true
        super.pauseVideo()
    }

    override fun playVideo() {
        data?.isPaused = false
        super.playVideo()
    }
}
