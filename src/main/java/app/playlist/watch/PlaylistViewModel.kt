/*
 * Turns the repository's single playlist stream into the separate LiveData the screen observes,
 * and handles the video snippet's callbacks. Overlay, title, items and active index are each
 * mapped from the same Resource updates, so all four change together on every post. Playback
 * callbacks forward tracking lists to VideoV14EventsTracker, mostly through executeAsync closures.
 * User actions become one-shot events for the view: deeplinks, seekbar actions and video end.
 * Clearing the model cancels the repository's call in flight.
 */
package app.playlist.watch

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.analytics5.SingleLiveEvent
import app.config.token.NetworkUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.TrackingDestination
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer2ImpressionClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer2MuteUnmuteClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer2CytaniaButtonTapClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer2VideoFirstLagClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer2VideoStoppedClosure
import com.library.zomato.ordering.watch.VideoV14EventsTrackerTrackPlayer2VideoTotalLagClosure
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class PlaylistViewModel(val repository: PlaylistRepository) :
    ViewModel(), ZVideoTextSnippetType2.Interaction {

    /**
     * One overlay object is mutated and re-emitted on every status change, so a field set in one
     * branch, such as progressBarType, keeps its value in later branches that don't assign it.
     */
    private val nitroOverlayData = NitroOverlayData()

    val overlayData: LiveData<NitroOverlayData?> =
        Transformations.map(repository.playlistLiveData) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    nitroOverlayData.overlayType = 0
                }

                Resource.Status.LOADING -> {
                    nitroOverlayData.apply {
                        overlayType = 2
                        progressBarType = 1
                        sizeType = 1
                        backgroundColor = ResourceHelper.getColor(R.color.sushi_white)
                    }
                }

                else -> {
                    nitroOverlayData.apply {
                        overlayType = 1
                        sizeType = 1
                        // Network availability is read when the error status arrives, giving
                        // ncvType 1 with a connection and 0 without.
                        ncvType = if (NetworkUtils.isNetworkAvailable()) 1
                        else 0
                        // Retry calls refreshPlaylist, which posts loading and so drives this map
                        // back through the loading branch.
                        ncvRefreshClickListener = RetryClickListener(this@PlaylistViewModel)
                    }
                }
            }
            nitroOverlayData
        }

    /**
     * Title, items and active index are null for loading and error, so observers see null before
     * each success.
     */
    val titleData: LiveData<ZTextData?> =
        Transformations.map(repository.playlistLiveData, TitleMapper)

    val itemsData: LiveData<List<UniversalRvData>?> =
        Transformations.map(repository.playlistLiveData, ResultsMapper)

    val activeIndexData: LiveData<Int?> =
        Transformations.map(repository.playlistLiveData, ActiveIndexMapper)

    val videoEndedEvent: SingleLiveEvent<Void?> = SingleLiveEvent()

    val deeplinkEvent: SingleLiveEvent<String?> = SingleLiveEvent()

    val seekbarEvent = SingleLiveEvent<kotlin.Pair<VideoTextSnippetDataType2?, ZExoSeekbar.SeekbarData?>>()

    /**
     * Reads the current value directly; returns null unless the latest status is SUCCESS, even if
     * an earlier fetch had share data.
     */
    fun getShareData(): ShareData? = repository.playlistLiveData.value.takeIf {
        it.status == Resource.Status.SUCCESS
    }?.data?.shareData

    override fun onVideoStarted(trackingDataList: List<TrackingData>?) {
        VideoV14EventsTracker.executeAsync(VideoV14EventsTrackerTrackPlayer2ImpressionClosure(trackingDataList))
    }

    override fun onFullScreenClicked(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo
    ) {
        // ignore
    }

    override fun onVideoPaused(
        trackingDataList: List<TrackingData>?,
        extraTrackingDataList: List<TrackingData>?
    ) {
        // Pausing reports only extraTrackingDataList, with the TAP2 trigger, no extra properties
        // and the CLEVERTAP destination.
        VideoV14EventsTracker.trackPlayer2Events(
            extraTrackingDataList,
            VideoV14EventsTracker.Player2TrackingTrigger.TAP2,
            emptyMap(),
            TrackingDestination.CLEVERTAP
        )
    }

    override fun onVideoPlayed(
        trackingDataList: List<TrackingData>?,
        extraTrackingDataList: List<TrackingData>?,
        seekbarData: ZExoSeekbar.SeekbarData?
    ) {
        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer2MuteUnmuteClosure(seekbarData, trackingDataList, extraTrackingDataList)
        )
    }

    override fun onVideoEnded(
        list: List<TrackingData>?,
        seekbarData: ZExoSeekbar.SeekbarData?,
        playedTime: Long,
        totalTime: Long
    ) {
        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer2VideoStoppedClosure(seekbarData, playedTime, totalTime, list)
        )
    }

    override fun onVideoBuffered(
        trackingDataList: List<TrackingData>?,
        totalBufferTime: Long
    ) {
        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer2VideoTotalLagClosure(totalBufferTime, trackingDataList))
    }

    override fun onResolutionChanged(
        trackingDataList: List<TrackingData>?,
        totalBufferTime: Long,
        resolution: String?
    ) {
        // A null resolution is passed on as an empty string.
        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer2VideoFirstLagClosure(
                totalBufferTime,
                resolution ?: "",
                trackingDataList
            )
        )
    }

    /**
     * Sends the same impression closure as onVideoStarted.
     */
    override fun onTrackingStarted(trackingDataList: List<TrackingData>?) {
        VideoV14EventsTracker.executeAsync(VideoV14EventsTrackerTrackPlayer2ImpressionClosure(trackingDataList))
    }

    override fun onTrackingUpdated(
        trackingDataList: List<TrackingData>?,
        trackingDataAtVideoEnded: List<TrackingData>?
    ) {
        VideoV14EventsTracker.executeAsync(
            VideoV14EventsTrackerTrackPlayer2CytaniaButtonTapClosure(trackingDataList, trackingDataAtVideoEnded)
        )
    }

    override fun fireDeeplink(deepLink: String?) {
        // A null link is dropped, but an empty string is still emitted, unlike in onButtonClicked.
        deepLink?.also { deeplinkEvent.value = it }
    }

    override fun onButtonClicked(actionItemData: ActionItemData?) {
        // Only a DeeplinkActionData with a non-empty url produces an event; any other action type,
        // a null url or an empty url emits nothing.
        val deeplink = actionItemData?.actionData.let {
            (it as? DeeplinkActionData)?.url
        }?.let {
            it.takeIf { it.isNotEmpty() }
        }

        if (deeplink != null) {
            deeplinkEvent.value = deeplink
        }
    }

    override fun onSnippetAction(
        type: VideoTextSnippetDataType2?,
        seekbarData: ZExoSeekbar.SeekbarData?
    ) {
        // Emits the snippet type and seekbar data together so the view gets both in one event.
        seekbarEvent.value = Pair(type, seekbarData)
    }

    override fun videoPlaybackEnded(): Boolean {
        // The event carries no payload, so null is the only value set; the caller receives true.
        videoEndedEvent.value = null
        // just notify view here
        return true
    }

    override fun onCleared() {
        // Cancelling here makes the repository's onFailure see a cancelled call and post nothing
        // after the model is gone.
        repository.currentCall?.cancel()
        super.onCleared()
    }

}
