/*
 * Wraps the renderer as a one-argument function that reports a playback error for the given video
 * data to the renderer's listener.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import video.snippet.VideoSelectiveControlsType1Renderer as VideoSelectiveControlsType1VR
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class VideoSelectiveControlsType1VRCreateViewHolderClosure3(
    private val renderer: VideoSelectiveControlsType1VR
) : (BaseVideoData) -> Unit {
    override fun invoke(baseVideoData: BaseVideoData) {
        renderer.listener?.trackError(baseVideoData)
    }
}
