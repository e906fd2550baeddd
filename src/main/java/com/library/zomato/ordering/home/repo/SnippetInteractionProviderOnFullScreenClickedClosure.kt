/*
 * Wraps a video's data and playback position as a function of an activity which, when called,
 * opens the full-screen video player with them, so a caller can hold the closure until an activity
 * is available.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

class SnippetInteractionProviderOnFullScreenClickedClosure(
    private val data: BaseVideoData?,
    private val playbackInfo: PlaybackInfo?
) : Function1<FragmentActivity, Unit> {

    override fun invoke(it: FragmentActivity) {
        // A null data or config fails the check below and passes 0.
        FullScreenVideoPlayer0Activity.launcher.launch(
            it,
            data,
            playbackInfo,
            2,
            0,
            // Full screen is forced only when the config asks for orientation 1 and sets forceFullScreen
            if (data?.fullScreenVideoConfig?.orientation == 1 &&
                    data?.fullScreenVideoConfig?.forceFullScreen == 1) 1 else 0
        )
    }
}
