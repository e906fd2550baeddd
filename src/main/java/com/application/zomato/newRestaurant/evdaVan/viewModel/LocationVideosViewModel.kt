/*
 * Drives a paged list of location videos: the presenter loads pages and calls back into this view
 * model, which fills the adapter, switches loading and error overlays, and sends analytics for
 * playback and taps. The constructor registers itself as the presenter's target and starts the
 * first load. showVideos puts a header in front of the first page and appends each page, and the
 * scroll listener asks for the next page near the end until the list size reaches the presenter's
 * total count. hasError and isLoadingMore, set in showVideos, onError and the scroll listener,
 * gate paging, and onDestroy detaches from the presenter.
 */
package com.application.zomato.newRestaurant.evdaVan.viewModel

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.media.adapter.EditorialSnippetAdapter
import app.restaurant.pager.LocationVideoSpacingDecoration
import app.evdavan.presenter.LocationVideosPresenter
import app.analytics.AnalyticsTracker
import app.analytics2.SimpleEvent
import shared.analytics.core.events.builders.VideoEvent
import app.feed.model.TextItemData2
import app.feed.view.TextItemView
import f.b.b.b.recycler.NitroRecyclerViewModel
import app.cytania.analytics.CytaNiaAnalytics
import app.video.feed.PlayerSelectorHolder
import com.application.zomato.R
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVan
import com.application.zomato.newRestaurant.evdaVan.model.data.HeaderData
import com.application.zomato.newRestaurant.evdaVan.model.data.LocationVideoSnippetData
import com.application.zomato.tabbed.data.TrackingData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoFrameCache

/**
 * Acts as the adapter's snippet callback and as the presenter's view, forwarding user actions to
 * the optional ViewCallback and logging them.
 */
class LocationVideosViewModel(val repository: LocationVideosPresenter, val viewCallback: ViewCallback?, val trackingData: TrackingData? = null, location: Int? = 0) : NitroRecyclerViewModel<EditorialSnippetAdapter>(), EditorialSnippetAdapter.SnippetInteraction, LocationVideosPresenter.LocationVideosView {

    /**
     * Set by onError and cleared by onComplete; while true, scrolling never requests another page.
     */
    private var hasError: Boolean = false
    /**
     * Set just before a page load is posted and cleared when videos or an error arrive, so
     * repeated scroll events start only one load at a time.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Makes sure the end-of-list footer is appended once.
     */
    private var footerAdded = false
    /**
     * Keeps attachTo from stacking a second spacing decoration when it is called again.
     */
    private var decorationAdded = false

    /**
     * The target is assigned before the first load is started, so the view is in place when that
     * load begins.
     */
    init {
        repository.target = this
        repository.loadVideos()
    }



    /**
     * Host hooks for navigation, refresh, full-screen playback, retry permission and sharing;
     * every call goes through a null-safe reference.
     */
    interface ViewCallback : TextItemView.TextClickCallback {
        fun onDataRefreshed()

        fun onItemTapped(position: Int)

        fun onPageRefresh()

        fun onVideoPlayback(data: BaseVideoData, playbackInfo: PlaybackInfo, position: Int)

        fun canRetry(): Boolean

        fun onReviewSelected(review: EvdaVan?, restaurantId: Int)

        fun onRestaurantTapped(position: Int)

        fun onShareText(shareText: String)
    }

    /**
     * Hands off to the host first, then logs the switch, using an empty URL when the video has
     * none.
     */
    override fun onFullScreenClicked2(position: Int, data: BaseVideoData, playbackInfo: PlaybackInfo) {
        viewCallback?.onVideoPlayback(data, playbackInfo, position)
        CytaNiaAnalytics.trackVideoScreenMode(position, data.url ?: "", 1, true)
    }

    override fun onVideoLagTime(data: LocationVideoSnippetData, lagTime: Long, resolution: String?) {
        CytaNiaAnalytics.trackVideoLag(data.restaurant?.id ?:0, data.getVideoUrl() ?: "", lagTime, resolution ?: "", 1)
    }

    override fun onMuteToggled(data: LocationVideoSnippetData?, isMuted: Boolean, lagTime: Long) {
        CytaNiaAnalytics.trackVideoSound(data?.restaurant?.id ?: 0, data?.getVideoUrl() ?: "", 1, false, isMuted, lagTime)
    }

    /**
     * Runs only when the restaurant exists and its id is non-null and non-zero; for id 0 nothing
     * is logged or forwarded.
     */
    override fun onVideoPrepared(data: LocationVideoSnippetData) {
        data.restaurant?.let{
            it.id?.takeIf { it != 0 }?.let {
                CytaNiaAnalytics.trackViewClick(it, data.getVideoUrl(), 1)
                viewCallback?.onReviewSelected(data.evdaVan, it)
            }
        }
    }

    override fun onVideoError(data: LocationVideoSnippetData) {
        CytaNiaAnalytics.trackVideoError(data.restaurant?.id?:0, data.getVideoUrl(), 1)
    }

    override fun onTrackPlay(data: LocationVideoSnippetData, currentPosition: Long, totalLength: Long, isAutoPlay: Boolean, isMuted: Boolean) {
        val restaurantId = data.restaurant?.id?:0
        val videoUrl= data.getVideoUrl()
        // Negative positions and lengths are clamped: a position of -1 is sent as 0 and a length
        // of -1 as an empty duration string.
        val moveTo = if (currentPosition < 0) 0L else currentPosition
        val type = "normal"
        val duration = if (totalLength < 0) "" else totalLength.toString()

        // Auto-play goes through CytaNiaAnalytics, and manual play sends a VideoEvent with mute
        // status and play type.
        if (isAutoPlay) {
            CytaNiaAnalytics.trackVideoAutoPlay(1, restaurantId, videoUrl, moveTo, isMuted, duration)
        } else {
            VideoEvent.builder()
                    .eventName("sneak_peek_video_homepage_manual_play")
                    .restaurantId(restaurantId.toString())
                    .mediaUrl(videoUrl)
                    .currentTime(moveTo.toString())
                    .soundStatus(if (isMuted) "mute" else "unmute")
                    .playType(type)
                    .totalLength(duration)
                    .send()
        }
    }

    /**
     * Mirrors onTrackPlay: auto-pause goes through CytaNiaAnalytics, and manual pause sends a
     * VideoEvent.
     */
    override fun onTrackPause(data: LocationVideoSnippetData, currentPosition: Long, totalLength: Long, isAutoPause: Boolean, isMuted: Boolean) {
        val restaurantId = data.restaurant?.id?:0
        val videoUrl = data.getVideoUrl()
        val moveTo = if (currentPosition < 0) 0L else currentPosition
        val type = "normal"
        val duration = if (totalLength < 0) "" else totalLength.toString()
        if (isAutoPause) {
            CytaNiaAnalytics.trackVideoAutoPause(1, restaurantId, videoUrl, moveTo, isMuted, duration)
        } else {
            VideoEvent.builder()
                    .eventName("sneak_peek_video_homepage_manual_pause")
                    .restaurantId(restaurantId.toString())
                    .mediaUrl(videoUrl)
                    .currentTime(moveTo.toString())
                    .soundStatus(if (isMuted) "mute" else "unmute")
                    .playType(type)
                    .totalLength(duration)
                    .send()
        }
    }

    override fun isPlaybackEnded(data: LocationVideoSnippetData?) : Boolean {
        // indexOf gives the adapter position, header included, so the callback gets the following
        // item: data at index 2 yields 3, and data not in the list gives -1 + 1 = 0. Always
        // reports that playback has not ended.
        val index = (createAdapter() as EditorialSnippetAdapter).items.indexOf(data) + 1
        viewCallback?.onItemTapped(index)
        return false
    }

    /**
     * Forwards the share text to the host and logs it with the current time.
     */
    override fun onResolutionChanged(shareText: String, currentTime: Int) {
        viewCallback?.onShareText(shareText)
        CytaNiaAnalytics.trackShare(currentTime, shareText, 1)
    }

    override fun buildAdapter() = EditorialSnippetAdapter(this)

    /**
     * Adds the spacing decoration only the first time; a player selector is installed only when
     * the RecyclerView is a Container.
     */
    override fun attachTo(recyclerView: RecyclerView?) {
        super.attachTo(recyclerView)
        if (!decorationAdded) {
            recyclerView?.addItemDecoration(LocationVideoSpacingDecoration())
            decorationAdded = true
        }
        if (recyclerView is Container) {
                recyclerView.setPlayerSelector(PlayerSelectorHolder.playerSelector)
        }
    }

    /**
     * Overlays are cleared and isLoadingMore is reset before the new page is added, which lets the
     * scroll listener request the next one.
     */
    override fun showVideos(newData: List<LocationVideoSnippetData>) {
        hideOverlay()
        removeOverlayFromAdapter()
        isLoadingMore = false
        // Passes the incoming page's non-null video URLs to the frame cache's evict before the
        // items are shown.
        VideoFrameCache.instance.evict(newData.mapNotNull { it.getVideoUrl() })
        val adapter = createAdapter() as EditorialSnippetAdapter
        // An empty adapter means this is the first page, so only then the header is inserted at
        // position 0 and the page-loaded event is sent.
        if (adapter.itemCount == 0) {
            val imageUrl = repository.imageUrl ?: ""
            val headingText = repository.headingSubtext ?: ""
            (createAdapter() as EditorialSnippetAdapter).insertItem(HeaderData(imageUrl, headingText), 0)
            trackingData?.apply {
                AnalyticsTracker.trackEvent("videos_page_loaded",
                        triggerPage,
                        triggerIdentifier,
                        triggerValue.toString(),
                        "passive")
            }
        }
        (createAdapter() as EditorialSnippetAdapter).updateItems(newData)
        // The host is notified after the items are in the adapter.
        viewCallback?.onDataRefreshed()
    }

    /**
     * Sets the overlay type and shimmer layout on the shared overlay data, then pushes it back
     * with setOverlayData.
     */
    override fun showBlockingOverlay() {
        overlayData.apply {
            overlayType = 3
            shimmerLayoutID = R.layout.cytania_videos_shimmer_layout
        }.also {
            setOverlayData(it)
        }
    }

    /**
     * With no videos yet a full-screen shimmer is shown, otherwise the secondary overlay, and the
     * error flag is cleared so paging can resume.
     */
    override fun onComplete() {
        if (repository.isVideoListEmpty()) {
            showBlockingOverlay()
        } else {
            showSecondaryOverlay()
        }
        hasError = false
    }

    /**
     * A failure with an empty list replaces the page with a retry overlay and logs the failed
     * load; with videos already shown only a secondary overlay is used. In both cases the retry
     * flag is 1 when the host allows a retry and 0 otherwise.
     */
    override fun onError(errorMessage: String) {
        hideOverlay()
        removeOverlayFromAdapter()
        hasError = true
        isLoadingMore = false
        val retry = viewCallback?.canRetry()?:false
        if (repository.isVideoListEmpty()) {
            showNcvOverlay(if (retry) 1 else 0)
            trackingData?.apply {
                AnalyticsTracker.trackEvent("videos_page_load_failed",
                        triggerPage,
                        triggerIdentifier,
                        triggerValue.toString(),
                        "passive")
            }
        } else {
            showSecondaryNcvOverlay(if (retry) 1 else 0)
        }
    }

    /**
     * Retry path: shows the loading overlay that fits the current list, then asks the presenter to
     * load again.
     */
    override fun onOverlayClick(nitroOverlayData: NitroOverlayData) {
        if (repository.isVideoListEmpty()) {
            showBlockingOverlay()
        } else {
            showSecondaryOverlay()
        }
        repository.loadVideos()
    }

    override fun onRestaurantClicked(position: Int) {
        viewCallback?.onRestaurantTapped(position)
        SimpleEvent.builder()
                .eventName("visited_restaurant_page")
                .category("sneak_peek_home")
                .action("tapped_restaurant")
                .detail("restaurant")
                .extra(position.toString())
                .value("button_tap")
                .send()
    }

    /**
     * A false status sends the bookmark event and a true status the unbookmark event, each tagged
     * with the item position.
     */
    override fun onWishlistToggled(position: Int, wishlistStatus: Boolean) {
        if (!wishlistStatus) {
            SimpleEvent.builder()
                    .eventName("bookmarked_restaurant")
                    .category("sneak_peek_home_page")
                    .action("tapped_rest_bookmark")
                    .detail("restaurant")
                    .extra(position.toString())
                    .value("button_tap")
                    .send()
        } else {
            SimpleEvent.builder()
                    .eventName("unbookmark_restaurant")
                    .category("sneak_peek_home_page")
                    .action("restaurant_snippet_bookmark_button")
                    .detail("restaurant")
                    .extra(position.toString())
                    .value("button_tap")
                    .send()
        }
    }

    override fun onClick2() {

    }

    override fun onCancel() {
    }

    override fun onTextClick(text: String?) {
        viewCallback?.onTextClick(text)
    }

    override fun onLoginRequired() {
        viewCallback?.onPageRefresh()
    }

    /**
     * Clears the presenter's target and sets isProcessed before the base teardown.
     */
    override fun onDestroy() {
        repository.target = null
        repository.isProcessed = true
        super.onDestroy()
    }

    override fun createLayoutManager(context: Context?): RecyclerView.LayoutManager {
        // A LinearLayoutManager whose smooth scrolls are slower than the default.
        return object : LinearLayoutManager(context) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                // Smooth scroller that moves slower than the default speed
                val smoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
                    // -1 is LinearSmoothScroller's SNAP_TO_START, so the target item comes to rest
                    // at the top.
                    override fun getVerticalSnapPreference(): Int {
                        return -1
                    }

                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // The default is 25 ms per inch; scaling by 1.25 makes each pixel take
                        // longer. At 400 dpi this gives 25 / 400 * 1.25 = 0.078 ms per pixel
                        // against 0.0625.
                        return 25f / displayMetrics.densityDpi * 1.25f
                    }
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
    }

    override fun getScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Despite its name this holds the total item count, header and footer included.
                val firstVisible = linearLayoutManager.itemCount
                val lastVisible = linearLayoutManager.findLastVisibleItemPosition()

                // Load the next page near the end of the list, or append the footer once everything is loaded
                if (!hasError && !isLoadingMore && firstVisible <= (lastVisible + 3) && repository.videos.size < repository.totalCount) {
                    isLoadingMore = true
                    // Posting runs the load after the current scroll callback returns rather than
                    // inside it.
                    recyclerView.post {
                        repository.loadVideos()
                    }
                } else if (repository.videos.size >= repository.totalCount && !footerAdded) {
                    val adapter = createAdapter() as EditorialSnippetAdapter
                    // The footer goes at the current item count, which is the end of the list.
                    adapter.insertItem(TextItemData2(showDivider = false), (createAdapter() as EditorialSnippetAdapter).itemCount)
                    footerAdded = true
                }

            }
        }
    }

}
