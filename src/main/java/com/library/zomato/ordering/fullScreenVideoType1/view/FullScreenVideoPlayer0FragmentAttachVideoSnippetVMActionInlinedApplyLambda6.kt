/*
 * No-argument function object that asks the fragment's getFromParent for a MessageCallback and
 * sends it the message "fragment_tag".
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import app.location.MessageCallback
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel

class FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda6(
    private val viewModel: FullScreenVideoPlayer0ViewModel,
    private val fragment: FullScreenVideoPlayer0Fragment,
    private val data: FullScreenVideoPageData
) : Function0<Unit> {
    override fun invoke() {
        // If the lookup yields null, the safe call skips onMessage and nothing is sent.
        fragment.getFromParent<MessageCallback>(MessageCallback::class.java)?.onMessage("fragment_tag")
    }
}
