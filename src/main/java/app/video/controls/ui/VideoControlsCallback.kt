/*
 * Callbacks for video lifecycle and controls-visibility events and fullscreen switching, plus
 * optional start and end listeners that receive the video data.
 */
package app.video.controls.ui

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface VideoControlsCallback {
    val unitResult: Unit?
    fun onVideoStarted()
    fun onVideoPaused()
    fun onVideoResumed()
    fun onVideoSeeked()
    fun onVideoShown()
    fun onControlsShown()
    fun onControlsHidden()

    // fullscreen
    fun setFullscreen(enabled: Boolean)

    fun getOnVideoStartListener(): ((BaseVideoData) -> Unit)?
    fun getOnVideoEndListener(): ((BaseVideoData) -> Unit)?
}
