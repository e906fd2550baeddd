/*
 * Backs the full-screen video page by turning the repository's media resource into overlay,
 * current-media, title, description and header-button LiveData, and by answering player, tile and
 * episode-sheet callbacks. A tile tap and the end of a video both first report the finished
 * video's lag and stopped events, then change pageData.index and call repository.updateMediaState.
 * The player view model sits in videoVM, which is never assigned in this class. Pause and resume
 * follow the lifecycle, with bottomSheetOpen keeping the player stopped while the sheet is up.
 * One-shot signals reach the UI through the SingleLiveEvent fields, each fired with a null value.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import app.watch.fullscreenplayer.FullScreenRetryClickListener
import app.watch.fullscreenplayer.FullScreenVideoPlayer1ViewModel
import app.analytics5.SingleLiveEvent
import app.config.token.NetworkUtils
import app.utils.ResourceHelper
import app.video.controls.ui.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder

import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoFullScreenTapClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoStoppedClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoTileImpressionClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoTileTapClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer1VideoTotalLagClosure
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

class FullScreenVideoPlayer1PageVM(
    val repository: FullScreenVideoPlayer1ViewModel,
) : ViewModel(),
    VideoPlaybackListener,
    LifecycleObserver,
    TvShowDetailBottomSheetFragment.DismissListener {
    /**
     * Every use goes through ?., so player calls and player tracking are skipped while this is
     * unset.
     */
    var videoVM: FullScreenVideoPlayer1VM? = null

    /**
     * Set while the episode sheet is open (the activity sets it when it opens the sheet).
     */
    var bottomSheetOpen = false

    /**
     * One object is shared by every emission of overlayLiveData. Fields set for one status stay as
     * they were when a later status does not set them; for example, progressBarType keeps its
     * value after SUCCESS.
     */
    private val overlayData: NitroOverlayData = NitroOverlayData()

    val overlayLiveData: LiveData<NitroOverlayData> = repository.mediaLiveData.map {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                overlayData.overlayType = 0
            }
            Resource.Status.LOADING -> {
                overlayData.overlayType = 2
                overlayData.progressBarType = 1
                overlayData.sizeType = 1
                overlayData.backgroundColor = ResourceHelper.getColor(R.color.sushi_black)
            }
            Resource.Status.ERROR -> {
                overlayData.overlayType = 1
                overlayData.sizeType = 1
                // The ncvType picked depends on whether the device has a network at the moment the
                // error arrives.
                overlayData.ncvType = if (NetworkUtils.isNetworkAvailable()) {
                    1
                } else {
                    0
                }

                // The retry listener gets this view model, so a retry tap from the error overlay
                // comes back to this page.
                overlayData.ncvRefreshClickListener = FullScreenRetryClickListener(this)
            }
        }
        overlayData
    }

    /**
     * Emits null for LOADING and ERROR, so the title, description and parentData() lookups below
     * also see null until a SUCCESS arrives.
     */
    val currentMedia: LiveData<FullScreenVideoPlayer1Data?> =
        repository.mediaLiveData.map { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                resource.data
            } else {
                null
            }
        }

    /**
     * An identity map that passes each refresh trigger through unchanged, only exposing it as this
     * page's LiveData.
     */
    val refreshLiveData: LiveData<Void> = repository.refreshTrigger.map { it }

    val titleLiveData: LiveData<ZTextData> =
        currentMedia.map {
            val titleData = it?.parentData?.title
            ZTextData.create(
                17,
                titleData,
                color = R.color.sushi_white,
                visibility = View.GONE,
            )
        }

    val descriptionLiveData: LiveData<ZTextData> =
        currentMedia.map {
            val descData = it?.parentData?.description
            ZTextData.create(
                13,
                descData,
                color = R.color.sushi_white,
                visibility = View.GONE,
            )
        }

    val headerButtonLiveData: LiveData<ButtonData?> =
        repository.headerButtonData.map {
            // Fills only fields that are null and changes the emitted ButtonData in place. A null
            // button passes through as null.
            it?.apply {
                text = text ?: "Browse "
                size = size ?: "medium"
                type = type ?: "outline"
                bgColor = bgColor
                    ?: ColorData(
                        "white",
                        "500",
                    )
                color = color
                    ?: ColorData(
                        "white",
                        "500",
                    )
                suffixIcon = suffixIcon ?: IconData("e873")
            }
        }

    /**
     * These three carry no payload: setting the value to null is the signal itself.
     */
    val mediaChangedLiveData = SingleLiveEvent<Void>()
    val bottomSheetLiveData = SingleLiveEvent<Void>()
    val dismissLiveData = SingleLiveEvent<Void>()

    override fun onSnippetClicked(data: ImageTextSnippetDataType20?) {
        trackPlayerEvents()
        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer1VideoTileTapClosure(
                "video_page",
                data?.trackingDataList.orEmpty(),
                data?.cleverTapTrackingDataList.orEmpty(),
            ),
        )
        // Matches the tapped tile to the media list by video id. The loop does not stop at a
        // match, so each item with that id moves the index and reruns updateMediaState.
        repository.pageData?.mediaList?.forEachIndexed { index, item ->
            if (data?.video?.id == item?.id) {
                repository.pageData?.index = index
                repository.updateMediaState()
                mediaChangedLiveData.value = null
            }
        }
    }

    /**
     * Reads the last value of a mapped LiveData, which follows its source only while it is
     * observed.
     */
    private fun parentData() = currentMedia.value?.parentData

    /**
     * The tile of the video on screen, whose tracking lists the page's player events report.
     */
    fun getCurrentItem(): ImageTextSnippetDataType20? = parentData()

    /**
     * Takes the highlight off every episode tile of the sheet (the one [FullScreenVideoPlayer1ViewModel.updateMediaState]
     * put on the playing episode), so the show page that gets this data back shows none selected.
     */
    fun clearSelection() {
        repository.pageData?.tvShowDetailPageData?.bottomSheetData?.tabs?.forEach { tab ->
            val snippets = tab.seasons.orEmpty().flatMap { it.snippets.orEmpty() } + tab.snippets.orEmpty()
            snippets.forEach { snippet ->
                (snippet.snippetData as? ImageTextSnippetDataType20)?.apply {
                    isSelected = false
                    bgColor = null
                }
            }
        }
    }

    private fun trackPlayerEvents() {
        // Sends the total lag and the stopped event for the current video
        val trackingDataList = parentData()?.trackingDataList
        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer1VideoTotalLagClosure(
                videoVM?.seekbarState,
                videoVM?.data?.totalBufferTime ?: 0L,
                trackingDataList.orEmpty(),
            ),
        )
        videoVM?.data?.let { videoData ->
            if (videoVM?.playerHelper?.isPlaying() == true) {
                // Adds the still-running stretch only while playing. For example, 4000 ms in the
                // total plus 2000 ms since startWatchTime gives 6000 ms.
                videoData.totalWatchTime += System.currentTimeMillis() - videoData.startWatchTime
            }
            // This is the time actually watched. For example, 60000 total minus 5000 seeking minus
            // 3000 buffering reports 52000 ms.
            val watchedTime =
                videoData.totalWatchTime - videoData.totalSeekTime - videoData.totalBufferTime
            VideoV14EventsTracker.executeAsync(
                VideoV14EventsTrackerTrackPlayer1VideoStoppedClosure(
                    videoVM?.seekbarState,
                    watchedTime,
                    VideoCacheHolder.getCacheSizeForVideo(videoData.url),
                    parentData()?.trackingDataList.orEmpty(),
                ),
            )
        }
    }

    override fun onSnippetTracked(data: ImageTextSnippetDataType20?) {
        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer1VideoTileImpressionClosure(
                "video_page",
                data?.trackingDataList.orEmpty(),
            ),
        )
    }

    /**
     * Frees the player and stops any pending show request when the page's view model goes away.
     */
    override fun onCleared() {
        videoVM?.releasePlayer()
        repository.tvShowCall?.cancel()
    }

    /**
     * Clearing the flag lets the next onResume restart the player again. Playback restarts here
     * only if data still records that it was playing when the sheet opened.
     */
    override fun onDismiss() {
        dismissLiveData.value = null
        bottomSheetOpen = false
        videoVM?.apply {
            if (data?.isPlaying == true) {
                playVideo()
                resetPlayback()
            }
        }
    }

    /**
     * The full-screen button here opens the episode sheet through bottomSheetLiveData instead of
     * switching layout, and logs the tap with the current seek state.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        bottomSheetLiveData.value = null
        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer1VideoFullScreenTapClosure(
                videoVM?.seekbarState,
                parentData()?.trackingDataList,
            ),
        )
    }

    /**
     * Pausing always reaches the player, unlike resume, which the sheet can hold back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = videoVM?.onPause()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // While the episode sheet is open, resume does not restart the player.
        if (!bottomSheetOpen) videoVM?.onResume()
    }

    override fun videoPlaybackEnded(): Boolean {
        trackPlayerEvents()
        // Moves to the next media item, wrapping around to the first one
        repository.run {
            // Moves to the next index and wraps at the end of the list. With 3 items, index 2
            // becomes 3, which is not below 3, so it becomes 0. A null index counts as 0 and moves
            // to 1.
            pageData?.index = ((pageData?.index ?: 0) + 1).let { if (it < (pageData?.mediaList?.size ?: 0)) it else 0 }
            updateMediaState()
            // The index and media state are updated first, so the player advances against the new
            // item.
            videoVM?.advanceToNext()
            videoVM?.resetPlayback()
        }
        return true
    }

    companion object {}
}
