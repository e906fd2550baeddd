/*
 * Function object that relays a pause event's five arguments, unchanged, to the fragment
 * listener's trackPause.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda2(
    private val fragment: FullScreenVideoPlayer0Fragment,
    private val data: FullScreenVideoPageData
) : Function5<BaseVideoData, Long, Long, Boolean, Boolean, Unit> {
    override fun invoke(p1: BaseVideoData, p2: Long, p3: Long, p4: Boolean, p5: Boolean) {
        // The fourth argument lands in trackPause's isBuffering slot; if the listener is null,
        // nothing is sent.
        fragment.listener?.trackPause(p1, p2, p3, p4, p5)
    }
}
