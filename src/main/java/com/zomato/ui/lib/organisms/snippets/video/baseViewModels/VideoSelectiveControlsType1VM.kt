package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import androidx.databinding.ViewDataBinding
import app.video.controls.VideoControlsViewModel
import app.video.controls.ui.ControlsAnimator
import app.video.controls.ui.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.lang.ref.WeakReference

/**
 * Controls view model of a video with selective controls (a rail item, a video text snippet):
 * the controls of [VideoControlsViewModel], plus the tracking callbacks its owner sets. Play and
 * pause events, player errors (as the fullscreen action), sound toggles (with the resume position)
 * and the start of playback (with the time it took and the resolution) reach them.
 * Without its own listener, playback events go to the interaction that the owner holds weakly.
 */
open class VideoSelectiveControlsType1VM(
    val binding: ViewDataBinding?,
    interaction: WeakReference<out VideoPlaybackListener>?,
    listener: VideoPlaybackListener?
) : VideoControlsViewModel(listener ?: interaction?.get()) {

    private var playTracker: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null
    private var pauseTracker: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null
    private var errorTracker: ((BaseVideoData) -> Unit)? = null
    private var startTracker: ((BaseVideoData, Long, String) -> Unit)? = null

    var controlsAnimator: ControlsAnimator?
        @JvmName("controlsAnimatorValue") get() = getControlsAnimator()
        @JvmName("assignControlsAnimator") set(value) = setControlsAnimator(value)

    fun setPlaybackListener(listener: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)?) {
        playTracker = listener
    }

    fun setProgressListener(listener: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)?) {
        pauseTracker = listener
    }

    fun setFullscreenAction(listener: ((BaseVideoData) -> Unit)?) {
        errorTracker = listener
    }

    /** Told of each sound toggle of a video with the position it happened at. */
    fun setSoundToggleListener(listener: ((BaseVideoData, Long) -> Unit)?) =
        setSeekListener(listener?.let { l -> { data: BaseVideoData?, position: Long -> data?.let { l(it, position) } } })

    fun setStartTrackingListener(listener: ((BaseVideoData, Long, String) -> Unit)?) {
        startTracker = listener
    }

    override fun getOnProgressUpdateListener(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = playTracker

    override fun getOnSeekStartListener(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = pauseTracker

    override fun getOnSeekEndListener(): ((BaseVideoData) -> Unit)? = errorTracker

    override fun getOnVideoEventListener(): ((BaseVideoData, Long, String) -> Unit)? = startTracker

    private var playListener: ((BaseVideoData, Long) -> Unit)? = null

    /** Told when the user starts dragging the seekbar, with the seekbar's state then. */
    var seekStartListener: ((ZExoSeekbar.SeekbarData?) -> Unit)? = null

    /** Told when the user lets go of the seekbar, with the seekbar's state then. */
    var seekEndListener: ((ZExoSeekbar.SeekbarData?) -> Unit)? = null

    /** Gets the remaining time of the video, formatted, on each progress update. */
    var videoViewCallback: (String) -> Unit
        get() = remainingTimeListener
        set(value) {
            remainingTimeListener = value
        }

    /** Told each time the video starts playing, with the position it plays from. */
    fun setVideoPlayListener(listener: ((BaseVideoData, Long) -> Unit)?) {
        playListener = listener
    }

    override fun playVideo() {
        super.playVideo()
        data?.let { playListener?.invoke(it, playerHelper?.latestPlaybackInfo?.resumePosition ?: 0L) }
    }

    override fun getOnProgressListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = seekStartListener

    override fun getOnSeekbarChangeListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = seekEndListener
}
