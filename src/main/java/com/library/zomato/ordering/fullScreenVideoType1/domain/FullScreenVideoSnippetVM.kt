package com.library.zomato.ordering.fullScreenVideoType1.domain

import app.video.controls.ui.VideoPlaybackListener
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

/**
 * View model for one full-screen video that mirrors the paused state into data and reports
 * positions in whole seconds to the listener.
 */
class FullScreenVideoSnippetVM(
    playerView: PlayerView,
    videoData: VideoAllControlsType1Data,
    playbackInfo: PlaybackInfo,
    var listener: VideoProgressListener?
) : NonContainerVideoAllControlsType1VM(playerView, videoData, playbackInfo, listener) {

    var positionSeconds: Int? = null

    override fun pause() {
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
        // Stored even while scrubbing, so onScrubEnd can save the last seeked position.
        this.positionSeconds = intVal
        // Position changes are reported only outside a scrub; during a scrub only the final
        // position is saved.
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

    interface VideoProgressListener : VideoPlaybackListener {
        fun onSavePosition(positionSeconds: Int)
        fun onPositionChanged(positionSeconds: Int)
    }
}
