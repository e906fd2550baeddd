/*
 * Function object that reports a playback error for the given video data to the fragment
 * listener's trackError.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda3(private val fragment: FullScreenVideoPlayer0Fragment,
                       private val data: FullScreenVideoPageData
) : Function1<BaseVideoData, Unit> {
    override fun invoke(p1: BaseVideoData) {
        // A null listener drops the error without any other signal.
        fragment.listener?.trackError(p1)
    }
}
