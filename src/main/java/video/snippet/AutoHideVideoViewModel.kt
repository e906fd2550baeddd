/*
 * Controls view model for the video text snippet that turns on auto-hiding of its controls and
 * keeps one hide action and one show action as Runnable objects built together with the view
 * model. Both play and pause only reschedule the auto-hide through the base class.
 */
package video.snippet

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoSelectiveControlsType1VM
import app.video.controls.ui.VideoPlaybackListener
import com.google.android.exoplayer2.ExoPlaybackException

class AutoHideVideoViewModel(renderer: VideoTextSnippetType2Renderer, playbackListener: VideoPlaybackListener?) :
    VideoSelectiveControlsType1VM(null, null, playbackListener) {

    override var autoHideControls = true
    private val hideControlsRunnable =
        ControlsRunnable(ACTION_HIDE_CONTROLS, this)
    private val showControlsRunnable =
        ControlsRunnable(ACTION_SHOW_CONTROLS, this)

    /**
     * Runs hideControls or showControls on the given view model depending on the action code; any
     * other code throws.
     */
    class ControlsRunnable(
        private val action: Int,
        private val viewModel: AutoHideVideoViewModel
    ) : Runnable {
        override fun run() {
            when (action) {
                ACTION_HIDE_CONTROLS -> viewModel.hideControls()
                ACTION_SHOW_CONTROLS -> viewModel.showControls()
                else -> throw NullPointerException()
            }
        }

    }

    override fun getHideControlsRunnable() = showControlsRunnable

    override fun getShowControlsRunnable() = hideControlsRunnable

    override fun handlePlayerError(e: ExoPlaybackException?) {
    }

    override fun play() {
        scheduleAutoHide()
    }

    override fun pause() {
        scheduleAutoHide()
    }

    /**
     * Codes that ControlsRunnable switches on: 1 shows the controls, 0 hides them.
     */
    companion object {
        private const val ACTION_SHOW_CONTROLS = 1
        private const val ACTION_HIDE_CONTROLS = 0
    }
}
