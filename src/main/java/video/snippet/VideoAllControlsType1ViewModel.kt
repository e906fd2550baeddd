/*
 * View model for the all-controls video snippet. It keeps the data's paused flag and autoplay
 * setting in step with play and pause, reports play state through ListUtils, and never allows
 * autoplay.
 */
package video.snippet

import app.video.controls.ui.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import app.common.utils.helpers.video.playback.ListUtils

class VideoAllControlsType1ViewModel(
    renderer: VideoAllControlsType1Renderer,
    playbackListener: VideoPlaybackListener?
) : VideoAllControlsType1VM(playbackListener) {

    fun onPauseRequested() {
        pauseVideo()
    }

    /**
     * Sets autoplay to 1 so the choice is kept in the data; pause sets it back to 0.
     */
    override fun play() {
        data?.isPaused = false
        data?.snippetVideoConfig?.autoplay = 1
        ListUtils.updatePlayState(this, true, false)
    }

    override fun pause() {
        data?.snippetVideoConfig?.autoplay = 0
        data?.isPaused = true
        ListUtils.updatePlayState(this, false, false)
    }

    override fun pauseVideo() {
        data?.isPaused = true
        super.pauseVideo()
    }

    override fun playVideo() {
        data?.isPaused = false
        super.playVideo()
    }

    /**
     * After the base handling, a finished video is paused, rewound to position 0 and shown without
     * its placeholder.
     */
    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        pause()
        playerHelper?.seekTo(0)
        setPlaceholderVisible(false)
    }

    override fun isAutoPlayAllowed(): Boolean {
        return false
    }
}
