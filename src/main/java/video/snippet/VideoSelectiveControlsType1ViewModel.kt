package video.snippet

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoSelectiveControlsType1VM
import app.video.controls.ui.VideoPlaybackListener
import app.common.utils.helpers.video.playback.ListUtils

/**
 * This [VideoSelectiveControlsType1ViewModel] will provide [VideoSelectiveControlsType1Holder] with its actions and listeners
 *
 * @param renderer : [VideoSelectiveControlsType1Renderer]
 * @param rootViewModel : the listener kept by this view model
 * @param playbackListener : It is an equivalent to the [VideoPlaybackListener]
 */
class VideoSelectiveControlsType1ViewModel(
    renderer: VideoSelectiveControlsType1Renderer,
    private val rootViewModel: VideoPlaybackListener?,
    playbackListener: VideoPlaybackListener?
) : VideoSelectiveControlsType1VM(null, null, playbackListener) {

    /**
     * This boolean will indicate if autoPlay is allowed or not
     */
    private var autoplayEnabled = renderer.autoplay

    /**
     * Fixed when the model is created; later changes to renderer.autoplay are not picked up.
     */
    override fun isAutoPlayAllowed(): Boolean {
        return autoplayEnabled
    }

    /**
     * Marks the model as playing and updates the playing state to true
     */
    override fun play() {
        data?.isPaused = false
        ListUtils.updatePlayState(this, true, false)
    }

    /**
     * Marks the model as paused and updates the playing state to false
     */
    override fun pause() {
        data?.isPaused = true
        ListUtils.updatePlayState(this, false, false)
    }

    /**
     * The paused flag is set before the base pause, so code running inside it sees the new state.
     */
    override fun pauseVideo() {
        data?.isPaused = true
        super.pauseVideo()
    }

    /**
     * The same order applies to play.
     */
    override fun playVideo() {
        data?.isPaused = false
        super.playVideo()
    }
}
