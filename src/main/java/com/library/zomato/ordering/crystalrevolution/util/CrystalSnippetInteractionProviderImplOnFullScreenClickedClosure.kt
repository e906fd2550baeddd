/*
 * Opens the full-screen video player for a video snippet, passing the snippet data, the current
 * playback info, the fixed values 2 and 0, and a force flag worked out from the snippet's
 * full-screen video config.
 */
package com.library.zomato.ordering.crystalrevolution.util

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

class CrystalSnippetInteractionProviderImplOnFullScreenClickedClosure(private val data: BaseVideoData?, private val playbackInfo: PlaybackInfo?) : Function1<FragmentActivity, Unit> {
    override fun invoke(it: FragmentActivity) {
        val orientation = data?.fullScreenVideoConfig?.orientation
        // Full screen is forced only for orientation 1 with the force flag set
        val forceFullScreen = orientation == 1 && data?.fullScreenVideoConfig?.forceFullScreen == 1
        // Example: orientation 1 with forceFullScreen 1 passes 1; orientation 0, forceFullScreen
        // 0, or a null data or config, passes 0.
        FullScreenVideoPlayer0Activity.launcher.launch(
            it,
            data,
            playbackInfo,
            2,
            0,
            if (forceFullScreen) 1 else 0
        )
    }
}
