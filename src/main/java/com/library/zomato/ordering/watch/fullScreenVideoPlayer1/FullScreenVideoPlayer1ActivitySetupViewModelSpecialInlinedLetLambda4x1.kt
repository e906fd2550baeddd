/*
 * Turns the full-screen player's callbacks into analytics events and keeps running totals of seek
 * and watch time on the inherited data object. Every tracking event is sent through
 * VideoV14EventsTracker.executeAsync with the tracking lists of the current item, read from the
 * activity's view model through videoDataObserver. Seek handling depends on call order: the
 * progress listener stores the start position, and the seekbar change listener later reads it as
 * the start of the seek. Watch time also depends on order, because the end listener subtracts the
 * time stamped by the start listener.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoFirstLagClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoForwardClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoPauseActionClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoPlayActionClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoRewindClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoSeekClosure
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

import app.watch.fullscreenplayer.VideoDataObserver
import app.video.controls.ui.VideoPlaybackListener

class FullScreenVideoPlayer1ActivitySetupViewModelSpecialInlinedLetLambda4x1(
    playbackListener: VideoPlaybackListener,
    private val videoDataObserver: VideoDataObserver,
    playerData: FullScreenVideoPlayer1Data
) : FullScreenVideoPlayer1VM(
    playbackListener
) {

    /**
     * SEEKING EVENT HANDLING
     */

    private var progressStartData: ZExoSeekbar.SeekbarData? = null
    private var seekEndData: ZExoSeekbar.SeekbarData? = null

    /**
     * Keeps the latest progress position. The next seekbar change measures its seek from this
     * point, and until the first call it stays null and counts as 0.
     */
    override fun getOnProgressListener(): (ZExoSeekbar.SeekbarData?) -> Unit = {

        progressStartData = it
    }

    /**
     * Example: a start of 12,400 ms rounds to (12400 + 500) / 1000 = 12 s and an end of 30,600 ms
     * rounds to 31 s, so 19 s is added to totalSeekTime. A backward seek gives a negative
     * difference and lowers the total.
     */
    override fun getOnSeekbarChangeListener(): (ZExoSeekbar.SeekbarData?) -> Unit = {

        seekEndData = it

        // Positions are rounded to whole seconds before the difference is added
        val progressSec = ((progressStartData?.position ?: 0L) + 500) / 1000
        val seekEndSec = ((seekEndData?.position ?: 0L) + 500) / 1000
        data?.let {
            val totalSeekTime = it.totalSeekTime
            it.totalSeekTime = seekEndSec - progressSec + totalSeekTime
        }
        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer1VideoSeekClosure(
                progressStartData, seekEndData,
                videoDataObserver.activity.viewModel?.getCurrentItem()?.trackingDataList.orEmpty()
            )
        )
    }

    /**
     * Stamps the wall-clock time in milliseconds; the end listener measures the watched interval
     * from this value.
     */
    override fun getOnVideoStartListener(): (BaseVideoData?) -> Unit = {

        data?.let {
            val startWatchTime = System.currentTimeMillis()
            it.startWatchTime = startWatchTime
        }
    }

    /**
     * Adds end minus start to totalWatchTime, so a start at 1,000 ms and an end at 6,000 ms adds
     * 5,000 ms. The total is only right if the start listener ran first for the same playback.
     */
    override fun getOnVideoEndListener(): (BaseVideoData?) -> Unit = {

        data?.let {
            val endWatchTime = System.currentTimeMillis()
            it.endWatchTime = endWatchTime
            val totalWatchTime = it.totalWatchTime
            it.totalWatchTime = it.endWatchTime - it.startWatchTime + totalWatchTime
        }
    }

    /**
     * A seek start is reported as a pause action carrying the current position and the B45 flag.
     * The tracking lists are passed as they are and may be null, whereas the play-action event
     * below substitutes empty lists.
     */
    override fun getOnSeekStartListener(): (BaseVideoData, Long, Long, Boolean, Boolean) -> Unit =
        { _: BaseVideoData, currentDuration: Long, totalDuration: Long,
          isB45RecordReached: Boolean, isB75RecordReached: Boolean ->

            VideoV14EventsTracker.executeAsync(
                VideoV14EventsTrackerTrackPlayer1VideoPauseActionClosure(
                    currentDuration,
                    isB45RecordReached,
                    videoDataObserver.activity.viewModel?.getCurrentItem()?.trackingDataList,
                    videoDataObserver.activity.viewModel?.getCurrentItem()?.cleverTapTrackingDataList
                )
            )
        }

    /**
     * Every progress update sends a play-action event with the current position and the B45 flag.
     */
    override fun getOnProgressUpdateListener(): (BaseVideoData, Long, Long, Boolean, Boolean) -> Unit =
        { _: BaseVideoData, currentDuration: Long, totalDuration: Long,
          isB45RecordReached: Boolean, isB75RecordReached: Boolean ->

            VideoV14EventsTracker.executeAsync(
                VideoV14EventsTrackerTrackPlayer1VideoPlayActionClosure(
                    currentDuration,
                    isB45RecordReached,
                    videoDataObserver.activity.viewModel?.getCurrentItem()?.trackingDataList.orEmpty(),
                    videoDataObserver.activity.viewModel?.getCurrentItem()?.cleverTapTrackingDataList.orEmpty()
                )
            )
        }

    /**
     * Sends the seekbar data of a forward skip together with the current item's tracking list.
     */
    override fun getOnForwardListener(): (ZExoSeekbar.SeekbarData?) -> Unit = {

        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer1VideoForwardClosure(
                it, videoDataObserver.activity.viewModel?.getCurrentItem()?.trackingDataList
            )
        )
    }

    /**
     * Same as forward, except that a missing tracking list becomes an empty list.
     */
    override fun getOnRewindListener(): (ZExoSeekbar.SeekbarData?) -> Unit = {

        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer1VideoRewindClosure(
                it, videoDataObserver.activity.viewModel?.getCurrentItem()?.trackingDataList.orEmpty()
            )
        )
    }

    /**
     * Reports a first-lag event at the current position; the string argument is ignored.
     */
    override fun getOnVideoEventListener(): (BaseVideoData, Long, String) -> Unit =
        { _: BaseVideoData, currentDuration: Long, _: String ->

            VideoV14EventsTracker.executeAsync(
                VideoV14EventsTrackerTrackPlayer1VideoFirstLagClosure(
                    currentDuration,
                    videoDataObserver.activity.viewModel?.getCurrentItem()?.trackingDataList
                )
            )
        }
}
