/*
 * Showcase video view model that always passes false to the base buffering and playback-enabled
 * setters and hides the seekbar, rewind and forward controls. It stamps watch start and end times
 * and a paused flag on the base class's data, and it notifies a weakly held listener when playback
 * ends. The controls animator and touch handler come from the constructor and can be replaced
 * through their setters.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.MotionEvent
import android.view.View
import app.common.utils.helpers.video.playback.ListUtils
import app.video.showcase.VideoShowcaseViewRenderer
import app.video.controls.VideoControlsViewModel
import app.video.controls.ui.ControlsAnimator
import app.video.controls.ui.VideoPlaybackListener
import app.video.controls.ui.ViewControlsAnimator
import java.lang.ref.WeakReference

class VideoShowcaseVM(
    controlsViewGroup: View,
    rewindIcon: View,
    forwardIcon: View,
    iVideoPlaybackListener: VideoPlaybackListener? = null,
    private val listenerRef: WeakReference<VideoShowcaseViewRenderer.VideoCompletionListener>? = null
) : VideoControlsViewModel(iVideoPlaybackListener) {

    /**
     * Gate checked when playback ends: the completion listener is called only while this returns
     * true, and by default it always does.
     */
    var checkPlayable: () -> Boolean = {
        true
    }

    // touch events are consumed by default
    private object TouchConsumer : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean = true
    }

    private var controls: ControlsAnimator = ViewControlsAnimator(
        overlay = controlsViewGroup,
        rewindIcon = rewindIcon,
        forwardIcon = forwardIcon
    )

    private var touchListener: View.OnTouchListener = TouchConsumer

    fun setTouchListener(touchListener: View.OnTouchListener) {
        this.touchListener = touchListener
    }

    override fun getControlsAnimator(): ControlsAnimator = controls
    override fun getTouchHandler(): View.OnTouchListener = touchListener

    /**
     * Whatever value arrives, the base class always receives false.
     */
    override fun setBuffering(buffering: Boolean) {
        super.setBuffering(false)
    }

    /**
     * The pause time and paused flag are written before delegating, so the data already shows the
     * video as paused when the base pause runs.
     */
    override fun pauseVideo() {
        data?.endWatchTime = System.currentTimeMillis()
        data?.isPaused = true
        super.pauseVideo()
    }

    override fun playVideo() {
        data?.startWatchTime = System.currentTimeMillis()
        data?.isPaused = false
        super.playVideo()
    }

    override fun setPlaybackEnabled(enable: Boolean) {
        super.setPlaybackEnabled(false)
    }

    override val seekbarVisibility: Int get() = View.GONE
    fun getRewindVisibility(): Int = View.GONE
    fun getForwardVisibility(): Int = View.GONE

    fun setControls(controls: ControlsAnimator) {
        this.controls = controls
    }

    /**
     * The listener is held weakly, so it is skipped if it was collected or never given, while the
     * base end handling runs in every case.
     */
    override fun videoPlaybackEnded() {
        val canPlay = checkPlayable()
        if (canPlay) {
            listenerRef?.get()?.onVideoCompleted(mediaUrl, mediaId)
        }
        super.videoPlaybackEnded()
    }

    /**
     * Unlike playVideo, this sets no watch start time and routes the state change through
     * ListUtils instead of the base play.
     */
    override fun play() {
        data?.isPaused = false
        ListUtils.updatePlayState(this, true, false)
    }

    override fun pause() {
        data?.isPaused = true
        ListUtils.updatePlayState(this, false, false)
    }

    var mediaUrl: String = ""
    var mediaId: String = ""
}
