/*
 * Adapts the all-controls video view model to a full-screen page by storing tracking lambdas and
 * handing them back through the base class's listener getters. It keeps data.isPaused in step with
 * every play and pause path and reports seek positions to a VideoProgressListener. A seek stores
 * the position in whole seconds, and a later scrub end asks the listener to save that value, so
 * seekTo must run before onScrubEnd for any save to happen.
 */
package com.library.zomato.ordering.fullScreenVideoType1.domain

import app.video.controls.ui.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

class FullScreenVideoSnippetVM(
    playerView: PlayerView,
    videoData: VideoAllControlsType1Data,
    playbackInfo: PlaybackInfo,
    var listener: VideoProgressListener?
) : NonContainerVideoAllControlsType1VM(playerView, videoData, playbackInfo, listener) {

    /**
     * Last seek position in whole seconds; null until seekTo runs, or after a seek with a null
     * position.
     */
    var positionSeconds: Int? = null

    // The screen's tracking hooks, as VideoSelectiveControlsType1VM keeps them: play (progress
    // updates), pause (seek start), error (seek end), sound toggles with the position, and the
    // start/lag event; the back action closes the screen.
    private var playTracker: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null
    var progressListener: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null
    var fullscreenAction: ((BaseVideoData) -> Unit)? = null
    var startTrackingListener: ((BaseVideoData, Long, String) -> Unit)? = null
    var controlsListener: ((BaseVideoData, Long) -> Unit)? = null
        set(value) {
            field = value
            // Adapts the non-null two-argument lambda to the base seek listener, which passes
            // nullable data; calls with null data are dropped, and clearing this property clears
            // the seek listener.
            setSeekListener(value?.let { l -> { data: BaseVideoData?, position: Long -> data?.let { l(it, position) } } })
        }
    var extraListener: (() -> Unit)? = null
        set(value) {
            field = value
            // A null value installs a no-op rather than null, so the back action stays callable.
            backPressListener = value ?: {}
        }

    fun setPlaybackListener(listener: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)?) {
        playTracker = listener
    }

    /**
     * Each getter hands the base class one of the stored lambdas; playTracker can only be set
     * through setPlaybackListener.
     */
    override fun getOnProgressUpdateListener(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = playTracker

    override fun getOnSeekStartListener(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = progressListener

    override fun getOnSeekEndListener(): ((BaseVideoData) -> Unit)? = fullscreenAction

    override fun getOnVideoEventListener(): ((BaseVideoData, Long, String) -> Unit)? = startTrackingListener

    override fun pause() {
        // The flag is set before the base call, so the data already reads as paused while the base
        // class runs.
        data?.isPaused = true
        super.pause()
    }

    override fun play() {
        data?.isPaused = false
        super.play()
    }

    override fun onScrubEnd() {
        super.onScrubEnd()
        positionSeconds?.let { listener?.onSavePosition(it) }
    }

    override fun seekTo(l: Long?) {
        // Position arrives in milliseconds and is kept in whole seconds
        val intVal = l?.toLong()?.div(1000)?.toInt()
        this.positionSeconds = intVal
        // The listener hears position changes only while the controls are hidden; the stored value
        // is updated either way.
        if (!isControlsVisible) {
            intVal?.let { listener?.onPositionChanged(it) }
        }
        super.seekTo(l)
    }

    override fun pauseVideo() {
        data?.isPaused = true
        super.pauseVideo()
    }

    override fun playVideo() {
        data?.isPaused = false
        super.playVideo()
    }

    /** The full-screen page's back button shows and hides with the play controls. */
    fun getBackButtonVisibility(): Int = getPlayControlsVisibility()

    interface VideoProgressListener : VideoPlaybackListener {
        fun onSavePosition(positionSeconds: Int)
        fun onPositionChanged(positionSeconds: Int)
    }
}
