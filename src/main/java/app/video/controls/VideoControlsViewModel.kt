/*
 * A pared-down controls model: it turns off the show and hide runnables and marker data, keeps
 * secondary controls hidden, holds the player position locally, and passes playback end on to the
 * listener after the base handling.
 */
package app.video.controls

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import app.video.controls.ui.VideoPlaybackListener

open class VideoControlsViewModel(val listener: VideoPlaybackListener?) :
    VideoAllControlsType1VM(listener) {

    override var isControlsVisible: Boolean = false
    override var seekbarState: ZExoSeekbar.SeekbarData? = null
    /**
     * Both runnables are null, so nothing is posted to show or hide the controls.
     */
    override fun getShowControlsRunnable(): Runnable? = null
    override fun getHideControlsRunnable(): Runnable? = null
    override fun onControlsShown() {}
    override fun onVideoPaused() {}

    override var currentTimeText: String = "00:00"

    private var playerPosition: Int = 0

    /** Where playback stands (the position the player resumes from). */
    open fun getPlayerPosition(): Int = playerPosition

    /**
     * Only stores the value; the player itself is not seeked.
     */
    open fun setPlayerPosition(position: Int) {
        playerPosition = position
    }

    fun getSecondaryControlsVisibility(): Int {
        return View.GONE
    }

    override fun getMarkerData(): ZExoSeekbar.MarkerData? {
        return null
    }

    fun getVideoPlaybackListener(): VideoPlaybackListener? {
        return listener
    }

    fun getFullScreenButtonVisibility(): Int {
        // Visible only when controls can show and expandable is exactly 1; a null videoConfig
        // gives GONE.
        return if (canShowControls() && videoConfig?.expandable == 1) View.VISIBLE else View.GONE
    }

    override fun videoPlaybackEnded() {
        // The base handling runs first, and the Boolean the listener returns is ignored.
        super.videoPlaybackEnded()
        listener?.videoPlaybackEnded()
    }

}
