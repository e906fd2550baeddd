/*
 * Opens the full-screen video player activity for a video snippet, passing along the snippet's
 * video data and its playback info.
 */
package com.library.zomato.ordering.crystalrevolutionNew.util

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

class CrystalSnippetInteractionProviderV2ImplOnFullScreenClickedClosure(private val data: BaseVideoData?, private val playbackInfo: PlaybackInfo?) : (FragmentActivity)-> Unit {
    override fun invoke(it: FragmentActivity) {
        // The last argument is 1 only when the full-screen config has orientation 1 and
        // forceFullScreen 1. A null data or config gives 0, because orientation falls back to 0.
        FullScreenVideoPlayer0Activity.Companion.launch(
            it, data, playbackInfo, 2, 0, if (((data?.fullScreenVideoConfig?.orientation
                ?: 0) == 1) && data?.fullScreenVideoConfig?.forceFullScreen == 1) 1 else 0
        )
    }

}
