/*
 * Drives a video player's control overlay as a bindable view model: it holds the seekbar position,
 * the current-time and duration texts, and the visibility of the play, mute, seekbar, loader,
 * expand and fullscreen controls, pushing each change through notifyPropertyChanged. Player
 * callbacks (started, resumed, paused, seeked, scrub end) feed a once-a-second progress loop and a
 * 2.5-second auto-hide timer, and both are posted on one shared Handler. Touches go through a
 * gesture detector that is built on first use and reports back to this object. Stroke and corner
 * styling come from the item's stroke data held in strokeViewModel, with resources looked up
 * through the app bridge and falling back to zero or fixed colors when the bridge is absent.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.graphics.Color
import android.os.Handler
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.util.Util
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewFullscreenData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import app.video.controls.ui.ControlsAnimator
import app.video.controls.ui.VideoControls
import app.video.controls.ui.VideoGestureListener
import app.video.controls.ui.VideoPlaybackListener
import app.video.controls.ui.VideoStrokeViewModel
import app.video.controls2.VideoAutoHideData
import app.core.state.AppBridgeHolder
import com.google.android.exoplayer2.Player
import app.common.utils.kotlin.extensions.video.PlaybackUtils
import java.util.Formatter

open class VideoAllControlsType1VM(private val listener: VideoPlaybackListener?) :
    BaseVideoVM(), VideoControls {

    /**
     * Backs isControlsVisible; while it is true, updatePlaybackProgress leaves the time text alone
     * and scheduleAutoHide does nothing, and onScrubEnd sets it back to false.
     */
    private var controlsShown: Boolean = false
    /**
     * Changed only by showControls and hideControls, and only when autoHideControls is true;
     * controlsTouchListener consumes touches only while it is false.
     */
    private var playerActive: Boolean = true
    /**
     * Starts at zero position, buffer and duration so bindings have data before the first progress
     * update; resetPlayback restores the same values.
     */
    private var seekbarData: ZExoSeekbar.SeekbarData? = ZExoSeekbar.SeekbarData(0L, 0L, 0L)
    private var timeText: String = "00:00"
    private var durationText: String = "--:--"
    private var markers: ZExoSeekbar.MarkerData = ZExoSeekbar.MarkerData(longArrayOf())
    private var seekbarEnabled: Boolean = true
    private var progressVisibility: Int = View.GONE
    /**
     * One Handler runs both the progress tick and the auto-hide runnable; the no-argument
     * constructor binds it to the Looper of the thread that builds this object.
     */
    private var controlsHandler: Handler? = Handler()

    private var gestureDetector: GestureDetectorCompat? = null
    private var seekListener: ((BaseVideoData?, Long) -> Unit)? = null
    private var remainingTime: Long = 0L
    /**
     * Receives duration minus position, formatted, on each progress update where both values are
     * valid; the default ignores it.
     */
    protected var remainingTimeListener: (String) -> Unit = {}
    private var animator: ControlsAnimator? = null
    var backPressListener: () -> Unit = {}

    val strokeViewModel: VideoStrokeViewModel = VideoStrokeViewModel()

    override val defaultAspectRatio: Float
        get() = (data as? VideoViewStrokeData)?.let {
            if (it.makeCornersRounded && it.showStroke) {
                AppBridgeHolder.bridge?.getDimensionPx(R.dimen.corner_radius_base)?.toFloat() ?: 0f
            } else 0f
        } ?: 0f

    /**
     * Runs updatePlaybackProgress, which posts this same runnable again after 1000 ms, so one post
     * becomes a repeating loop until cancelProgressUpdate removes it.
     */
    private val tick = object : Runnable {
        override fun run() {
            updatePlaybackProgress()
        }
    }

    /**
     * Posted by scheduleAutoHide 2500 ms ahead and removed by cancelAutoHide.
     */
    private val autoHide = object : Runnable {
        override fun run() {
            hideControls()
        }
    }

    override var isControlsVisible: Boolean
        get() = controlsShown
        set(value) { controlsShown = value }

    override fun isPlayerActive(): Boolean = playerActive

    override var seekbarState: ZExoSeekbar.SeekbarData?
        get() = seekbarData
        set(value) {
            seekbarData = value
            // Each setter here notifies its own binding id after storing the value, so bound views
            // read the new value.
            notifyPropertyChanged(596)
        }

    override var currentTimeText: String
        get() = timeText
        set(value) {
            timeText = value
            notifyPropertyChanged(597)
        }

    fun setDurationTimeText(value: String) {
        durationText = value
        notifyPropertyChanged(788)
    }

    open fun getMarkerData(): ZExoSeekbar.MarkerData? = markers

    override fun getOnSeekListener(): ((BaseVideoData?, Long) -> Unit)? = seekListener

    /** Always forwards touches to the gesture detector. */
    private val touchListener = View.OnTouchListener { _, event ->
        getOrCreateGestureDetector().onTouchEvent(event)
        // Returning true consumes every touch, so views underneath never receive it.
        true
    }

    /** Forwards touches to the gesture detector only while the player is not active. */
    val controlsTouchListener = View.OnTouchListener { _, event ->
        if (isPlayerActive()) {
            // Returning false lets the touch pass on to other handlers while the player is active.
            false
        } else {
            getOrCreateGestureDetector().onTouchEvent(event)
            true
        }
    }

    override fun isControlsLocked(): Boolean = false

    override fun getOnSeekbarChangeListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = null

    override fun getOnProgressListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = null

    override fun getOnForwardListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = null

    override fun getOnRewindListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? = null

    override val autoHideControls: Boolean
        get() = (data as? VideoAutoHideData)?.autoHideControls ?: false

    /**
     * Registers this object for player events; it returns null when there is no playerHelper.
     */
    open fun setupVideoPlayer(): Unit? =
        playerHelper?.addEventListener(this)

    /**
     * Returns the progress tick rather than the auto-hide runnable; updatePlaybackProgress and
     * cancelProgressUpdate post and remove through this getter, so overriding it changes which
     * runnable repeats.
     */
    override fun getHideControlsRunnable(): Runnable? = tick

    /**
     * Returns the runnable that hides the controls; scheduleAutoHide and cancelAutoHide both go
     * through this getter.
     */
    override fun getShowControlsRunnable(): Runnable? = autoHide

    override fun setBuffering(buffering: Boolean) {
        // Controls are shown while buffering; once buffering ends, the auto-hide timer is started
        // again.
        controlsVisibility = if (buffering) View.VISIBLE else View.GONE
        notifyPropertyChanged(491)
        if (!buffering) {
            scheduleAutoHide()
        }
    }

    override fun setLoading(loading: Boolean) {
        // Only progressVisibility is stored here; getLoaderVisibility shows it only while
        // canShowControls holds.
        setProgressVisibility(if (loading) View.VISIBLE else View.GONE)
        notifyPropertyChanged(475)
    }

    override fun setFullscreen(fullscreen: Boolean) {
        super.setFullscreen(fullscreen)
        notifyPropertyChanged(389)
    }

    /**
     * Stroke data is set first so the styling getters read the new item; the old session is
     * cleared, the placeholder hidden and playback disabled before notifyChange refreshes every
     * binding, and the progress loop starts last.
     */
    override fun setItem(item: BaseVideoData?) {
        strokeViewModel.strokeData = item as? VideoViewStrokeData
        data = item
        item?.clearVideoSession()
        setPlaceholderVisible(false)
        setPlaybackEnabled(false)
        notifyChange()
        // A null config compares as not equal to 0, so the loader is shown only when a config
        // exists and its autoplay is 0.
        if (videoConfig?.autoplay == 0) {
            setLoading(true)
        }
        updatePlaybackProgress()
    }

    override fun pause() {
        PlaybackUtils.setPlaying(this, false)
    }

    override fun play() {
        PlaybackUtils.setPlaying(this, true)
    }

    override fun onVideoStarted() {
        handleVideoStarted()
    }

    override fun onVideoResumed() {
        updatePlaybackProgress()
    }

    override fun onVideoPaused() {
        cancelProgressUpdate()
    }

    override fun onVideoShown() {
        // Sound preference changes are observed only while the video is on screen; onVideoHidden
        // removes the observer.
        VideoPreferences.instance.addObserver(this)
    }

    override fun onVideoHidden() {
        VideoPreferences.instance.deleteObserver(this)
    }

    override fun onVideoSeeked() {
        showControls()
    }

    override fun onControlsShown() {
        cancelAutoHide()
    }

    override fun onControlsHidden() {
        scheduleAutoHide()
    }

    /**
     * Controls are marked hidden first so the following progress update rewrites the time text
     * from the player position; auto-hide is rescheduled only while playing, and the seekbar
     * listener call does nothing here because getOnSeekbarChangeListener returns null unless
     * overridden.
     */
    override fun onScrubEnd() {
        isControlsVisible = false
        updatePlaybackProgress()
        playerHelper?.let {
            if (it.isPlaying()) {
                scheduleAutoHide()
            }
        }
        getOnSeekbarChangeListener()?.invoke(seekbarState)
    }

    override fun handlePlaybackError(error: ExoPlaybackException?): Boolean {
        return recoverFromDecoderError(error)
    }

    override fun onPlaybackError(error: ExoPlaybackException?) {
        handlePlayerError(error)
    }

    open fun getExpandableVisibility(): Int =
        if (canShowControls() && videoConfig?.let { it.expandable == 1 && it.orientation == 1 } == true)
            View.VISIBLE else View.GONE

    open fun getFullscreenVisibility(): Int =
        (data as? VideoViewFullscreenData)?.let {
            if (it.isFullscreen) View.VISIBLE else View.GONE
        } ?: View.GONE

    fun getPlayControlsVisibility(): Int =
        if (canShowControls()) View.VISIBLE else View.GONE

    open fun getLoaderVisibility(): Int =
        if (canShowControls()) getProgressVisibility() else View.GONE

    open val muteVisibility: Int
        get() = videoConfig?.let { config ->
            if (canShowControls() && config.showMute == 1) View.VISIBLE else View.GONE
        } ?: View.GONE

    open fun toggleSound() {
        // The sound flag lives in VideoPreferences, so the flip is global rather than per player;
        // the seek listener then gets the latest resume position, or 0 when it is unknown.
        VideoPreferences.isSoundEnabled = !VideoPreferences.isSoundEnabled
        scheduleAutoHide()
        data?.let {
            getOnSeekListener()?.invoke(it, playerHelper?.latestPlaybackInfo?.resumePosition ?: 0L)
        }
    }

    open fun onFullScreenClick() {
        // Pauses first so this player stops before the listener takes over; the listener is called
        // only when both data and playerHelper exist.
        playerHelper?.let {
            if (it.isPlaying()) {
                pause()
            }
        }
        data?.let { d ->
            playerHelper?.let { ph ->
                playbackListener?.onFullScreenClicked(d, ph.latestPlaybackInfo)
            }
        }
        scheduleAutoHide()
    }

    open val seekbarVisibility: Int
        get() = if (canShowControls() && videoConfig?.showSeekbar == 1) View.VISIBLE else View.GONE

    val currentSoundText: String
        get() {
            val iconId = if (VideoPreferences.isSoundEnabled) {
                R.string.icon_font_sound_on
            } else {
                R.string.icon_font_sound_no
            }

            // Falls back to an empty string when the bridge is absent.
            return AppBridgeHolder.bridge?.getString(iconId) ?: ""
        }

    fun setDuration(value: Long?) {
        setDurationTimeText(
            value?.takeIf { PlaybackUtils.isValidTime(it) }?.let {
                Util.getStringForTime(StringBuilder(), Formatter(), it)
            } ?: "--:--"
        )
    }

    open fun updatePlaybackProgress() {
        // The seekbar is rebuilt only when a resume position is known; buffered position comes
        // from the player (0 without a player) and a missing duration becomes 0.
        playerHelper?.latestPlaybackInfo?.resumePosition?.let { pos ->
            val bufferedPos = playerHelper?.let { it.playable.player?.bufferedPosition ?: 0L }
                ?: pos
            val dur = playerHelper?.getDuration()
            seekbarState = ZExoSeekbar.SeekbarData(pos, bufferedPos, dur ?: 0L)
        }
        // While the controls count as visible, the time text is not overwritten from the seekbar
        // state.
        if (!isControlsVisible) {
            seekTo(seekbarState?.position)
        }
        setDuration(playerHelper?.getDuration())

        val position: Long? = seekbarState?.position
        val duration = playerHelper?.getDuration()
        // Example: duration 90000 and position 30000 give 60000, reported as "01:00"; a position
        // past the duration is clamped to 0, giving "00:00".
        if (position != null && PlaybackUtils.isValidTime(position) && duration != null && duration >= 0) {
            this.remainingTime = duration - position
            if (this.remainingTime < 0) this.remainingTime = 0
            remainingTimeListener(Util.getStringForTime(StringBuilder(), Formatter(), remainingTime))
        }
        // Removing any pending tick before posting keeps exactly one loop alive; otherwise each
        // callback that calls this method would start another loop.
        cancelProgressUpdate()
        getHideControlsRunnable()?.let {
            controlsHandler?.postDelayed(it, 1000L)
        }
    }

    override fun seekTo(position: Long?) {
        // Only the displayed time changes; the player's position is not moved.
        currentTimeText = (
            if (position != null && PlaybackUtils.isValidTime(position))
                Util.getStringForTime(StringBuilder(), Formatter(), position)
            else
                "00:00"
        )
    }

    open fun hideControls() {
        // Does nothing unless the item is VideoAutoHideData with autoHideControls set; the same
        // holds for showControls.
        if (autoHideControls) {
            playerActive = false
            cancelAutoHide()
            getControlsAnimator()?.fadeTo(0f)
        }
    }

    fun canShowControls(): Boolean =
        seekbarEnabled && loadingVisibility == View.GONE

    override fun getControlsAnimator(): ControlsAnimator? = animator

    open fun showControls() {
        if (autoHideControls) {
            playerActive = true
            cancelAutoHide()
            getControlsAnimator()?.fadeTo(1f)
        }
    }

    open fun scheduleAutoHide() {
        // Skipped while the controls are marked visible or the player is not playing; any pending
        // hide is removed first so only one stays queued.
        if (autoHideControls && !isControlsVisible) {
            cancelAutoHide()
            playerHelper?.let {
                if (it.isPlaying()) {
                    getShowControlsRunnable()?.let { r ->
                        controlsHandler?.postDelayed(r, 2500L)
                    }
                }
            }
        }
    }

    open fun cancelAutoHide() {
        if (autoHideControls) {
            getShowControlsRunnable()?.let { r ->
                controlsHandler?.removeCallbacks(r)
            }
        }
    }

    open fun getProgressVisibility(): Int = progressVisibility

    open fun cancelProgressUpdate(): Unit? =
        getHideControlsRunnable()?.let { controlsHandler?.removeCallbacks(it) }

    /**
     * Built on first use and cached; its listener calls back into this object, and its context
     * comes from the player view.
     */
    open fun getOrCreateGestureDetector(): GestureDetectorCompat =
        gestureDetector ?: GestureDetectorCompat(
            playerView?.getView()?.context,
            VideoGestureListener(this)
        ).also { gestureDetector = it }

    open fun getTouchHandler(): View.OnTouchListener = touchListener

    open val cornerRadius: Float
        get() {
            return if (strokeViewModel.strokeData?.makeCornersRounded == true) {
                // The sushi corner radius applies only when rounding is requested; without a
                // bridge it is 0.
                AppBridgeHolder.bridge?.getDimensionPx(R.dimen.sushi_corner_radius)?.toFloat() ?: 0f
            } else 0f
        }

    open val strokeWidth: Int
        get() {
            return if (strokeViewModel.strokeData?.showStroke == true) {
                AppBridgeHolder.bridge?.getDimensionPx(R.dimen.corner_stroke_one_half) ?: 0
            } else 0
        }

    open val strokeColor: Int
        get() {
            return if (strokeViewModel.strokeData?.showStroke == true) {
                // Grey when a stroke is shown and white otherwise, with black or white as the
                // fallback when the bridge is absent.
                AppBridgeHolder.bridge?.getOptionalColor(R.color.sushi_grey_200) ?: Color.BLACK
            } else {
                AppBridgeHolder.bridge?.getOptionalColor(R.color.sushi_white) ?: Color.WHITE
            }
        }

    open val playbackListener: VideoPlaybackListener?
        get() = listener

    override fun onVideoReset() {
        resetPlayback()
    }

    override fun videoPlaybackEnded() {
        // The base class handles the end of playback before the listener is told.
        super.videoPlaybackEnded()
        playbackListener?.videoPlaybackEnded()
    }

    open fun setProgressVisibility(value: Int) {
        progressVisibility = value
    }

    open fun setSeekListener(v: ((BaseVideoData?, Long) -> Unit)?) {
        seekListener = v
    }

    open fun setControlsAnimator(value: ControlsAnimator?) {
        animator = value
    }

    override fun setPlaybackEnabled(enabled: Boolean) {
        super.setPlaybackEnabled(enabled)
        // The base class applies the flag first, then the bound views are refreshed.
        notifyPropertyChanged(190)
    }

    /** The session was released: its progress loop and auto-hide stop, and sound changes no longer reach it. */
    open fun handleVideoStarted() {
        cancelProgressUpdate()
        cancelAutoHide()
        VideoPreferences.instance.deleteObserver(this)
    }

    /** Sets the seekbar and time back to the start; playback goes on as it was (the page resumes or advances first). */
    open fun resetPlayback() {
        seekbarState = ZExoSeekbar.SeekbarData(0L, 0L, 0L)
        currentTimeText = "00:00"
    }

    /** A tap on a video that played to its end starts it again, and is taken by that. */
    open fun handleContinueVideo(): Boolean {
        // Any state other than ended, including a missing player, leaves the tap unhandled.
        if (playerHelper?.playable?.player?.playbackState != Player.STATE_ENDED) return false
        restartPlayback()
        return true
    }

    /** Applies the sound setting again: full volume with audio focus, or muted without it. */
    open fun refreshAudioFocus() {
        setFullscreen(VideoPreferences.isSoundEnabled)
    }

    /** A new session is in place: the seekbar and time follow it from now on. */
    open fun onPlayerCreated() {
        updatePlaybackProgress()
    }

    /** Stops this player before another screen plays the same video in full screen. */
    open fun prepareForFullScreen() {
        // A player that is not playing is left as it is.
        if (playerHelper?.isPlaying() == true) pause()
    }

    /** The player stopped without a user pause: the progress loop and auto-hide wait for it. */
    open fun onPlaybackPaused() {
        // Unlike onVideoPaused, this also removes any pending auto-hide.
        cancelProgressUpdate()
        cancelAutoHide()
    }

    /** The video's length as shown beside the seekbar ("--:--" until it is known). */
    fun getDurationTimeText(): String = durationText
}
