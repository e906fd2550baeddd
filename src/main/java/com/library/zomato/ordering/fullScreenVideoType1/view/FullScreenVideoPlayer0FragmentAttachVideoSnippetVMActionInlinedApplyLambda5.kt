/*
 * Function object that relays a video-lag event, with buffer time and resolution text, to the
 * fragment listener's trackVideoLag.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda5(private val fragment: FullScreenVideoPlayer0Fragment,
                          private val data: FullScreenVideoPageData
) : Function3<BaseVideoData, Long, String, Unit> {
    override fun invoke(p1: BaseVideoData, p2: Long, p3: String) {
        // The arguments keep their order; a null listener drops the event.
        fragment.listener?.trackVideoLag(p1, p2, p3)
    }
}
