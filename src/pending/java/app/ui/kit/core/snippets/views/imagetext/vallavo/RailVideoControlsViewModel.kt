/*
 * Keeps a rail video's paused flag, overlay view and title in step with playback. play and pause
 * set the flag and the playing state, while pauseVideo and playVideo also show or hide the overlay
 * and title before handing off to the base class. Autoplay is never allowed, and the base class
 * always receives false for playback enabling.
 */
package app.ui.kit.core.snippets.views.imagetext.vallavo

import android.view.View
import app.extras.ui.view.helpers.extensions.updatePlayingState
import app.ui.binding.VideoControlsBinding
import app.video.controls.VideoControlsViewModel
import app.video.controls.ui.VideoPlaybackListener
import java.lang.ref.WeakReference

class RailVideoControlsViewModel(
    private val binding: VideoControlsBinding,
    container: WeakReference<*>,
    listener: VideoPlaybackListener
) : VideoControlsViewModel(listener) {

    override fun play() {
        data?.paused = false
        this.updatePlayingState(true)
    }

    override fun pause() {
        data?.paused = true
        // Hides the player's overlay frame while showing the binding's own overlay view and title.
        binding.videoBinding?.playerView?.overlayFrameLayout!!.visibility = View.GONE
        binding.overlayView.visibility = View.VISIBLE
        binding.title.visibility = View.VISIBLE
        this.updatePlayingState(false)
    }

    override fun pauseVideo() {
        data?.paused = true
        binding.overlayView.visibility = View.VISIBLE
        binding.title.visibility = View.VISIBLE
        super.pauseVideo()
    }

    override fun playVideo() {
        data?.paused = false
        binding.overlayView.visibility = View.GONE
        binding.title.visibility = View.GONE
        super.playVideo()
    }

    override fun setPlaybackEnabled(playing: Boolean) {
        super.setPlaybackEnabled(false)
    }

    override fun isAutoPlayAllowed(): Boolean = false
}
