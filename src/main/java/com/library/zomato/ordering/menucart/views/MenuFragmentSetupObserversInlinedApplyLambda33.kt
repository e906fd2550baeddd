/*
 * Unpacks a pair of optional video data and playback info and forwards both to the communicator's
 * playVideo, passing either null through unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

class MenuFragmentSetupObserversInlinedApplyLambda33(
    private val fragment: MenuFragment,
) : (Pair<BaseVideoData?, PlaybackInfo?>) -> Unit {
    override fun invoke(pair: Pair<BaseVideoData?, PlaybackInfo?>) {
        fragment.communicator.playVideo(
            pair.first,
            pair.second
        )
    }
}
