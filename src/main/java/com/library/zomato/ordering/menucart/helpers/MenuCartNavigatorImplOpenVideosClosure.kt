/*
 * Launches the full-screen video player for the given video data and playback position, tagging
 * the launch with a fixed previous-page type and the restaurant id.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

class MenuCartNavigatorImplOpenVideosClosure(
    val data: BaseVideoData,
    val playbackInfo: PlaybackInfo,
    val resId: Int?
): (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        activity.let {
            // The playback info is handed over so the player can continue from the current state
            // rather than from the start.
            FullScreenVideoPlayer0Activity.launcher.launch(
                context = it,
                videoData = data,
                playbackInfo = playbackInfo,
                previousPageType = 3,
                resId = resId ?: 0
            )
        }
    }
}
