/*
 * Wraps the renderer as a function that reports a sound toggle, together with the current
 * progress, to the renderer's listener.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import video.snippet.VideoSelectiveControlsType1Renderer as VideoSelectiveControlsType1VR
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class VideoSelectiveControlsType1VRCreateViewHolderClosure4(
    private val renderer: VideoSelectiveControlsType1VR
) : (BaseVideoData, Long) -> Unit {
    override fun invoke(
        baseVideoData: BaseVideoData,
        progress: Long
    ) {
        // Sends the inverse of the stored preference as read at call time, so if isSoundEnabled is
        // true, false is reported.
        renderer.listener?.trackSoundToggle(baseVideoData, !VideoPreferences.isSoundEnabled, progress)
    }
}
