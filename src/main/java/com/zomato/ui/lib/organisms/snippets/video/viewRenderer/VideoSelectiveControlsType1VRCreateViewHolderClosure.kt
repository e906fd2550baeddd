/*
 * Wraps the renderer as a five-argument function that reports a video play, with progress,
 * duration and the autoplay and full-screen flags, to the renderer's listener.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import video.snippet.VideoSelectiveControlsType1Renderer as VideoSelectiveControlsType1VR
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class VideoSelectiveControlsType1VRCreateViewHolderClosure(
    private val renderer: VideoSelectiveControlsType1VR
) : (BaseVideoData, Long, Long, Boolean, Boolean) -> Unit {
    override fun invoke(
        baseVideoData: BaseVideoData,
        progress: Long,
        duration: Long,
        autoPlay: Boolean,
        fullScreen: Boolean
    ) {
        // A null listener makes this a no-op.
        renderer.listener?.trackPlay(baseVideoData, progress, duration, autoPlay, fullScreen)
    }
}
