package fw.platform.ui.kit.video.player.widget.controls

import app.editorial.review.ui.EvdaVanVideoHolder

/**
 * Video controls of a list's video rows: the listener their host (the FW home view model) hears.
 */
interface VideoControlsViewRenderer {

    /** Playback and tracking callbacks of a video row, with its completion, click and generic track event. */
    interface BaseVideoInteractionListener : EvdaVanVideoHolder.VideoTrackingListener {
        fun onVideoCompleted()
        fun onVideoClicked(videoData: Any?)
        fun onTrackEvent(eventName: Any?, event: String?, callback: Any?)
    }
}
