/*
 * Builds a full-screen video view model variant with its own buffering settings, autoplay turned
 * off and playback gated on the visibility of gesture-held player controls. createPlayerHelper
 * derives a player config from ZToroExoProvider, swaps in a custom load control and wraps the
 * result in a PlaybackSession for the current data. The lambda fields are handed to the base class
 * through the listener getters, and the seek and watch-time ones write their totals back into
 * data. The controls are held weakly, so once they are collected, playVideo, refreshAudioFocus and
 * onRetry no longer reach them.
 */
package pip

import android.net.Uri
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import player.gesture.GestureHolder
import app.video.controls.ui.VideoPlaybackListener
import uikit.base.shared.media.video.core.player.exo.engine.config.PlaybackMode
import uikit.base.shared.media.video.core.player.helper.PlaybackSession
import uikit.base.shared.media.video.core.player.helper.ZToroExoProvider
import java.lang.ref.WeakReference
import java.util.Objects

class PIPViewModelGetViewModelClosure(private val playerControlsRef: WeakReference<GestureHolder.PlayerControls>?, playbackListener: VideoPlaybackListener) :
    FullScreenVideoPlayer1VM(playbackListener) {

    override fun createPlayerHelper(playerView: PlayerView?): PlaybackSession {
        var zToroExoPlayerConfig = ZToroExoProvider.provide(playerView?.context).playerConfig()
        // Buffers between 15 and 50 seconds, starts playback after 2 seconds and resumes after a
        // rebuffer at 2.5 seconds, in 64 KB allocator segments; a target of -1 bytes with time not
        // prioritized lets size limits come from track selection.
        val loadControl = DefaultLoadControl(DefaultAllocator(true, 64 * 1024),
            15000,
            50000,
            2000, 2500, -1, false)

        zToroExoPlayerConfig = zToroExoPlayerConfig.toBuilder()
            .setPlaybackMode(PlaybackMode.DEFAULT)
            .setLoadControl(
                Objects.requireNonNull(loadControl,
                    "Need non-null LoadControl"
                )
            )
            .build()

        val exoPlayerItem = ZToroExoProvider.provide(playerView?.context).createCreator(zToroExoPlayerConfig)
        // Uses this.playerView rather than the playerView argument, which only supplies the
        // context for the provider.
        return PlaybackSession.PlaybackSessionBuilder()
            .setPlayerView(this.playerView)
            .setUri(Uri.parse(data?.url))
            .setVideoConfig(data?.snippetVideoConfig)
            .build(exoPlayerItem)
    }



    override fun getOnVideoEventListener(): (BaseVideoData, Long, String) -> Unit = outerLagTimeListener

    override fun getOnForwardListener(): (ZExoSeekbar.SeekbarData) -> Unit = forwardActionListener

    override fun getOnRewindListener(): (ZExoSeekbar.SeekbarData) -> Unit = rewindActionListener


    var seekStartData: ZExoSeekbar.SeekbarData? = null
    var seekEndData: ZExoSeekbar.SeekbarData? = null
    private var autoPlayAllowed = true
    var seekStartListener: (data: ZExoSeekbar.SeekbarData?) -> Unit = {
        seekStartData = it
    }
    /**
     * Adds the distance between the last seek start and this end to totalSeekTime, rounding each
     * position to the nearest second: start 1400 ms and end 5600 ms give 6 - 1 = 5, a backward
     * seek adds a negative amount, and a missing position counts as 0.
     */
    var seekEndListener: (data: ZExoSeekbar.SeekbarData?) -> Unit = {
        seekEndData = it
        val startTime = seekStartData?.position ?: 0L
        val endTime = it?.position ?: 0L
        // Seek distance in whole seconds, each position rounded to the nearest second
        val finalTrackingData = (((endTime + 500) / 1000) - ((startTime + 500) / 1000))
        data?.apply{
            totalSeekTime+=finalTrackingData
        }
    }

    var actionPlayListener: (data: BaseVideoData?) -> Unit = {
        data?.startWatchTime = System.currentTimeMillis()
    }
    var outerTrackPlayListener: (data: BaseVideoData, totalTimePlayed: Long, totalTimeLagged: Long, isFirstPlay: Boolean, isSeek: Boolean) -> Unit = { _, _, _, _, _ -> }
    /**
     * Adds the milliseconds since startWatchTime to totalWatchTime, so each call counts the span
     * that actionPlayListener opened.
     */
    var actionPauseListener: (data: BaseVideoData?) -> Unit = {
        data?.apply {
            endWatchTime = System.currentTimeMillis()
            totalWatchTime += endWatchTime - startWatchTime
        }
    }
    var outerTrackPauseListener: (data: BaseVideoData, totalTimePlayed: Long, totalTimeLagged: Long, isFirstPlay: Boolean, isSeek: Boolean) -> Unit = { _, _, _, _, _ -> }
    var forwardActionListener: (data: ZExoSeekbar.SeekbarData?) -> Unit = {}
    var rewindActionListener: (data: ZExoSeekbar.SeekbarData?) -> Unit = {}
    var outerLagTimeListener: (data: BaseVideoData, totalTimeInSec: Long, getSessionId: String) -> Unit =
        { _, _, _ -> }

    override fun isAutoplayEnabled(): Boolean {
        return false
    }

    override fun isAutoPlayAllowed(): Boolean = autoPlayAllowed

    override fun onVideoEndListener(): (data: BaseVideoData) -> Unit = actionPlayListener
    override fun getOnProgressUpdateListener(): (data: BaseVideoData, duration: Long, totalLagTime: Long, totalBufferTime: Boolean, isSeek: Boolean) -> Unit = outerTrackPlayListener
    override fun onVideoStartListener(): (data: BaseVideoData) -> Unit = actionPauseListener
    override fun getOnSeekStartListener(): (data: BaseVideoData, duration: Long, totalLagTime: Long, totalBufferTime: Boolean, isSeek: Boolean) -> Unit = outerTrackPauseListener

    /**
     * The seekbar change hook is what completes a seek, while the progress hook below keeps
     * replacing the remembered start.
     */
    override fun getSeekbarChangeListener(): (data: ZExoSeekbar.SeekbarData) -> Unit = seekEndListener
    override fun getProgressListener(): (data: ZExoSeekbar.SeekbarData) -> Unit = seekStartListener

    /**
     * Playback starts only while the controls are reachable and reported visible; a cleared
     * reference leaves the call doing nothing.
     */
    override fun playVideo() {
        if (playerControlsRef?.get()?.isControlsVisible() == true) {
            super.playVideo()
        }
    }

    override fun refreshAudioFocus() {
        super.refreshAudioFocus()
        // Hides the controls after the base class has refreshed audio focus.
        playerControlsRef?.get()?.hideControls()
    }

    override val autoHideControls: Boolean
        get() = false

    override fun onRetry() {
        // Retrying toggles full screen on the controls instead of calling the base retry.
        playerControlsRef?.get()?.toggleFullScreen()
    }
}
