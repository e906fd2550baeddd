/*
 * Function object for sound toggles: it receives the video data and the resolution, and reports
 * them along with the current sound preference.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda4(private val fragment: FullScreenVideoPlayer0Fragment,
                             private val data: FullScreenVideoPageData
) : Function2<BaseVideoData, Long, Unit> {
    override fun invoke(p1: BaseVideoData, p2: Long) {
        // The sound state is read from VideoPreferences when the call runs, so the preference must
        // already be updated for the new state to be reported.
        fragment.listener?.trackSoundToggle(p1, VideoPreferences.isSoundEnabled, p2)
    }
}
