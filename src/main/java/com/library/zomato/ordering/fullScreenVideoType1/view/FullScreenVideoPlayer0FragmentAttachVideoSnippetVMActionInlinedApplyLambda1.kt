/*
 * Function object that relays a play event's five arguments, unchanged and in the same order, to
 * the fragment's tracking listener's trackPlay.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda1(private val fragment: FullScreenVideoPlayer0Fragment,
                      private val data: FullScreenVideoPageData
) : Function5<BaseVideoData, Long, Long, Boolean, Boolean, Unit> {
    override fun invoke(p1: BaseVideoData, p2: Long, p3: Long, p4: Boolean, p5: Boolean) {
        // The listener is read at each call, so one set after construction is used; if it is null,
        // the event is dropped.
        fragment.listener?.trackPlay(p1, p2, p3, p4, p5)
    }
}
