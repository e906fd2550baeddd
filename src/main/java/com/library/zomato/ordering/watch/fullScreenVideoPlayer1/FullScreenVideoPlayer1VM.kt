package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.widget.ImageView

import app.video.controls.ui.VideoPlaybackListener

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

open class FullScreenVideoPlayer1VM(videoPlaybackListener: VideoPlaybackListener) :
    NonContainerVideoAllControlsType1VM(videoPlaybackListener) {

    /**
     * Both orientations use FIT_XY here, so the landscape scale type stays the same either way.
     */
    override fun getLandscapeScaleType() = if (isLandscape()) {
        ImageView.ScaleType.FIT_XY
    } else {
        ImageView.ScaleType.FIT_XY
    }

    /**
     * Portrait layout crops to fill the view unless the device is in landscape, where the frame is
     * stretched.
     */
    override fun getPortraitScaleType() = if (isLandscape()) {
        ImageView.ScaleType.FIT_XY
    } else {
        ImageView.ScaleType.CENTER_CROP
    }

    override val isFullscreenLayout: Boolean = true

    /**
     * The page moved on to its next media (the page view model posts it): the ended session's
     * progress loop and auto-hide stop until the next item's session starts.
     */
    fun advanceToNext() {
        handleVideoStarted()
    }

    override fun pauseVideo() {
        super.pauseVideo()
        // Clearing autoPlayTracked lets the next auto-play be tracked again after a pause.
        data?.isAutoPlayTracked = false
    }

    /**
     * The player was stopped under the page (the episode sheet opened over it): the progress loop
     * stops, the controls stay on screen and the bindings read the stopped state again. Whether
     * the video was playing stays on data, so closing the sheet can resume it.
     */
    fun refreshPlaybackState() {
        onVideoPaused()
        showControls()
        notifyChange()
    }
}
