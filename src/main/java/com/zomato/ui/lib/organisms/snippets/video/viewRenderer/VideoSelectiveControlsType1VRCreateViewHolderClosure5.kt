/*
 * Wraps the renderer as a function that reports video lag, with the progress and the resolution
 * string, to the renderer's listener.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import video.snippet.VideoSelectiveControlsType1Renderer as VideoSelectiveControlsType1VR
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class VideoSelectiveControlsType1VRCreateViewHolderClosure5(
    private val renderer: VideoSelectiveControlsType1VR
) : (BaseVideoData, Long, String) -> Unit {
    override fun invoke(
        baseVideoData: BaseVideoData,
        progress: Long,
        resolution: String
    ) {
        // No-op when the listener is null.
        renderer.listener?.trackVideoLag(baseVideoData, progress, resolution)
    }
}
