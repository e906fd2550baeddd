/*
 * Backs a restaurant video snippet: it holds the current LocationVideoSnippetData, drives an
 * embedded video-controls model and handles the wishlist tap. setItem stores the data and hands
 * its video, with autoplay forced on, to the controls model. The controls model's callback lambdas
 * read that stored data back and forward player events to SnippetListener. Wishlist taps check
 * login and network, toggle the bookmark through OrderRequestHub, flip the restaurant's flag and
 * raise property changes. The forwarding lambdas do nothing while snippetData is null, so setItem
 * must run before player events reach the listener.
 */
package com.application.zomato.newRestaurant.evdaVan.viewModel

import android.view.View
import app.main.client.animation.BounceAnimator
import app.bridge.AppUtils
import app.cache.OrderRequestHub
import app.config.token.NetworkUtils
import app.video.controls.VideoControlsViewModel
import app.video.controls.ui.VideoPlaybackListener
import com.application.zomato.newRestaurant.evdaVan.model.data.LocationVideoSnippetData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import ui.rv.snap.BaseViewModel

class LocationVideoSnippetVM(
    val listener: SnippetListener?,
    val position: Int,
) : BaseViewModel<Any?>(), VideoPlaybackListener {

    /**
     * Receives everything this model reports; every call goes through a nullable listener, so with
     * none attached the events are dropped and videoPlaybackEnded answers false.
     */
    interface SnippetListener {
        fun onWishlistToggled(resId: Int, isWishlisted: Boolean)

        fun onTrackPlay(
            data: LocationVideoSnippetData,
            time: Long,
            videoDuration: Long,
            isMuted: Boolean,
            isMobile: Boolean,
        )

        fun onTrackPause(
            data: LocationVideoSnippetData,
            time: Long,
            videoDuration: Long,
            isMobile: Boolean,
            isMuted: Boolean,
        )

        fun onVideoError(data: LocationVideoSnippetData)

        fun onMuteToggled(snippetData: LocationVideoSnippetData?, isMuted: Boolean, time: Long)

        fun onVideoLagTime(
            data: LocationVideoSnippetData,
            lagTime: Long,
            videoResolution: String?,
        )

        fun onVideoPrepared(data: LocationVideoSnippetData)

        fun onFullScreenClicked2(restaurantId: Int, data: BaseVideoData, playbackInfo: PlaybackInfo)

        fun onResolutionChanged(videoResolution: String, time: Int)

        fun isPlaybackEnded(data: LocationVideoSnippetData?): Boolean

        fun onLoginRequired()

        fun onRestaurantClicked(restaurantId: Int)
    }

    /**
     * A logged-out tap only asks for login, with no animation. A logged-in tap always bounces, but
     * without a network nothing else happens: no bookmark request, no listener call and no flag
     * change.
     */
    var clickListener = View.OnClickListener {
        if (AppUtils.isLoggedIn()) {
            BounceAnimator(null).animateTapTinted(it, false)
            if (NetworkUtils.isNetworkAvailable()) {
                // Perform the wishlisting toggle action
                val resId = snippetData?.restaurant?.id ?: 0
                // The request asks for the opposite of the current state; with no restaurant it
                // goes out for id 0.
                OrderRequestHub.toggleBookmark(
                    !isWishlisted(),
                    resId,
                    "",
                    ""
                )

                // Runs before the flag flips, so the listener receives the state as it was before
                // this tap.
                listener?.onWishlistToggled(resId, isWishlisted())
                // The restaurant's wishlist user takes the toggled flag, which isWishlisted() reads
                // back.
                snippetData?.restaurant?.setWishlistFlag(!isWishlisted())

                // Raised only after the flag flips, so anything reading isWishlisted() on these
                // changes sees the new value.
                notifyPropertyChanged(54)
                notifyPropertyChanged(52)
            }
        } else {
            listener?.onLoginRequired()
        }
    }

    fun isWishlisted(): Boolean {
        // False when the data, the restaurant or the flag itself is missing.
        return snippetData?.restaurant?.isUserWishlist == true
    }

    /**
     * Assigned only by setItem; the click handler and all forwarding lambdas read it when they
     * run, not when they are created.
     */
    var snippetData: LocationVideoSnippetData? = null
        private set

    /**
     * Its callback getters hand the base class the lambda fields below; each default lambda
     * ignores the BaseVideoData it receives and reports the outer snippetData instead.
     */
    var videoSelectiveControlsType1VM = object : VideoControlsViewModel(this) {

        var outerTrackPlayLambda: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = { snippetData, time, videoDuration, isMuted, isMobile ->
            this@LocationVideoSnippetVM.snippetData?.let {
                this@LocationVideoSnippetVM.listener?.onTrackPlay(it, time, videoDuration, isMuted, isMobile)
            }
        }

        var outerTrackPauseLambda: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = { snippetData, time, videoDuration, isMuted, isMobile ->
            this@LocationVideoSnippetVM.snippetData?.let {
                this@LocationVideoSnippetVM.listener?.onTrackPause(it, time, videoDuration, isMuted, isMobile)
            }
        }


        var outerErrorTrackingLambda: ((BaseVideoData) -> Unit)? = { snippetData ->
            this@LocationVideoSnippetVM.snippetData?.let {
                this@LocationVideoSnippetVM.listener?.onVideoError(it)
            }
        }
        var outerMuteUnmuteLambda: ((BaseVideoData?, Long) -> Unit)? = { snippetData, time ->
            this@LocationVideoSnippetVM.snippetData?.let {
                // The muted flag comes from the global sound preference at call time, not from the
                // lambda's arguments.
                this@LocationVideoSnippetVM.listener?.onMuteToggled(it, !VideoPreferences.isSoundEnabled(), time)
            }
        }

        var outerLagTimeLambda: ((BaseVideoData, Long, String) -> Unit)? = { snippetData, lagTime, videoResolution ->
            this@LocationVideoSnippetVM.snippetData?.let {
                this@LocationVideoSnippetVM.listener?.onVideoLagTime(it, lagTime, videoResolution)
            }
        }


        // Both play() and pause() toggle, so pause() on a stopped player starts it. A missing
        // player helper counts as not playing, and either call then plays.
        override fun play() {
            onPlayPauseToggled()
        }

        override fun pause() {
            onPlayPauseToggled()
        }

        /** Pauses a playing video and plays a paused one. */
        fun onPlayPauseToggled() {
            if (playerHelper?.isPlaying() == true) super.pause() else super.play()
        }


        override fun setLoading(isLoading: Boolean) {

        }

        // The full-screen hand-off needs both video data and a player helper, but the inline pause
        // runs either way.
        override fun onFullScreenClick() {
            // Hands the current video and its latest playback position to the outer listener
            this.data?.let { videoData ->
                playerHelper?.let {
                    playbackListener?.onFullScreenClicked(videoData, it.latestPlaybackInfo)
                }
            }
            onFullScreenOpened()
        }

        /** The full-screen player takes over: the inline one stops playing. */
        fun onFullScreenOpened() {
            if (playerHelper?.isPlaying() == true) super.pause()
        }

        // The base class gets each callback through these getters: whatever it invokes via the
        // seek getter reaches onMuteToggled, via the event getter onVideoLagTime, via seek start
        // onTrackPause, via seek end onVideoError, and via progress onTrackPlay.
        override fun getOnSeekListener(): ((@JvmSuppressWildcards BaseVideoData?, Long) -> Unit)? = outerMuteUnmuteLambda

        override fun getOnVideoEventListener(): ((@JvmSuppressWildcards BaseVideoData, Long, String) -> Unit)? = outerLagTimeLambda

        override fun getOnSeekStartListener(): ((@JvmSuppressWildcards BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = outerTrackPauseLambda

        override fun getOnSeekEndListener(): ((@JvmSuppressWildcards BaseVideoData) -> Unit)? = outerErrorTrackingLambda

        override fun getOnProgressUpdateListener(): ((@JvmSuppressWildcards BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = outerTrackPlayLambda

        // Each setter replaces one default forwarding lambda; this one replaces the lambda
        // returned by getOnSeekEndListener. Passing null drops that callback, and a new lambda
        // receives the player's own BaseVideoData rather than snippetData.
        fun setFullscreenAction(action: ((BaseVideoData) -> Unit)?) {
            outerErrorTrackingLambda = action
        }

        fun setStartTrackingListener(listener: ((BaseVideoData, Long, String) -> Unit)?) {
            outerLagTimeLambda = listener
        }

        fun setProgressListener(listener: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)?) {
            outerTrackPauseLambda = listener
        }

        fun setMuteUnmuteCallback(listener: ((BaseVideoData?, Long) -> Unit)?) {
            outerMuteUnmuteLambda = listener
        }

        fun setPlaybackListener(listener: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)?) {
            outerTrackPlayLambda = listener
        }
    }

    /**
     * The restaurant id falls back to 0 when no data or restaurant is set.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        listener?.onFullScreenClicked2(
            this.snippetData?.restaurant?.id ?: 0,
            data,
            playbackInfo
        )
    }

    override fun videoPlaybackEnded(): Boolean {
        return listener?.isPlaybackEnded(this.snippetData) ?: false
    }

    fun setItem(data: LocationVideoSnippetData?) {
        // Items are matched by itemIndex only: a new object with the same index is ignored, two
        // nulls count as equal, and null after an item clears snippetData.
        if (this.snippetData?.itemIndex != data?.itemIndex) {
            this.snippetData = data
            // Without video data the controls model keeps its previous item.
            data?.videoData?.let {
                videoSelectiveControlsType1VM.setItem(
                    VideoSelectiveControlsType1Data(
                        it
                    ).apply {
                        // Autoplay is forced to 1 on the wrapper's config; with no config this
                        // step is skipped.
                        snippetVideoConfig?.autoplay = 1
                    }
                )
            }
            notifyChange()
        }
    }

    override fun setItem(item: Any?) {
        // Any non-null item that is not a LocationVideoSnippetData throws ClassCastException here.
        setItem(item as LocationVideoSnippetData?)
    }
}
