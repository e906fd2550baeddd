/*
 * Tracks a share-button tap: given the platform picked in the share flow, it queues an
 * asynchronous tracking event built from seekbar state and the snippet's tracking lists.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer2ShareButtonTapClosure
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

/**
 * Both inputs may be null. Missing tracking lists become empty lists through orEmpty, and the
 * seekbar data is passed on as null.
 */
class FullScreenVideoPlayer2ActivitySetupViewModelClosure7x1(
    private val videoSnippetData: VideoTextSnippetDataType2?,
    private val seekbarData: ZExoSeekbar.SeekbarData?
) : Function1<String, Unit> {
    override fun invoke(platform: String) {
        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer2ShareButtonTapClosure(
                seekbarData,
                platform,
                videoSnippetData?.trackingDataList.orEmpty(),
                videoSnippetData?.cleverTapTrackingDataList.orEmpty()
            )
        )
    }
}
