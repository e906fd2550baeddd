/*
 * Sets up a full-screen video player view model for picture-in-picture use, with autoplay and
 * auto-hiding of controls turned off. The seekbar callbacks it hands to the base class record seek
 * positions and add the rounded seek distance in seconds to dataMapper's totalSeekTime. The video
 * start and end callbacks stamp wall-clock times and add up totalWatchTime. The host's controls
 * are held through a weak reference, and playback only starts while those controls are showing.
 */
package pip

import android.net.Uri

import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

import app.video.controls.ui.VideoPlaybackListener
import sdk.ui.kit.base.core.common.video.toro.player.PlaybackMode
import sdk.ui.kit.base.core.common.video.helper.PlaybackSession
import sdk.ui.kit.base.core.common.video.helper.ZToroExoProvider

import java.lang.ref.WeakReference

import player.gesture.GestureHolder

class PIPFullViewModelGetViewModelClosure(
    val hostReference: WeakReference<GestureHolder.PlayerControls>?,
    playbackListener: VideoPlaybackListener?
) : FullScreenVideoPlayer1VM(playbackListener) {

    var seekEnd: ZExoSeekbar.SeekbarData? = null
    var seekStart: ZExoSeekbar.SeekbarData? = null
    /**
     * Handed out as the progress listener, so every progress update overwrites seekStart, and the
     * seek-end handler measures from the last value seen.
     */
    var seekStartListener: (ZExoSeekbar.SeekbarData?) -> Unit = { seekbar ->
        seekStart = seekbar
    }

    /**
     * Example: a start of 1499 ms rounds to 1 s and an end of 4500 ms rounds to 5 s, which adds 4.
     * A null position counts as 0, and a backward seek adds a negative amount.
     */
    var seekEndListener: (ZExoSeekbar.SeekbarData?) -> Unit = { seekbar ->
        seekEnd = seekbar
        val startSeekData = seekStart
        // Positions are rounded to the nearest second
        val seekStartTime =
            ((startSeekData?.position ?: 0L) + 500) / 1000
        val seekEndTime = ((seekbar?.position ?: 0L) + 500) / 1000

        dataMapper?.apply {
            totalSeekTime += seekEndTime - seekStartTime
        }
    }

    override fun getAutoHideControls(): Boolean = false

    override fun isAutoplayEnabled(): Boolean = false

    override fun getOnProgressListener(): (ZExoSeekbar.SeekbarData?) -> Unit =
        seekStartListener

    override fun getOnSeekbarChangeListener(): (ZExoSeekbar.SeekbarData?) -> Unit =
        seekEndListener

    /**
     * Handed out as the video-end listener; it stamps startWatchTime, which actionPauseListener
     * later subtracts.
     */
    var actionPlayListener: (BaseVideoData?) -> Unit = {
        dataMapper?.apply {
            startWatchTime = System.currentTimeMillis()
        }
    }
    override fun getOnVideoEndListener(): (BaseVideoData?) -> Unit = actionPlayListener

    /**
     * Empty by default. Each getter returns whatever its var holds at the moment the getter is
     * called.
     */
    var outerTrackPlayListener: (BaseVideoData, Long, Long, Boolean, Boolean) -> Unit =
        { _, _, _, _, _ -> }
    override fun getOnProgressUpdateListener(): (BaseVideoData, Long, Long, Boolean, Boolean) -> Unit =
        outerTrackPlayListener

    /**
     * Handed out as the video-start listener; it adds the span from the last startWatchTime stamp
     * to now.
     */
    var actionPauseListener: (BaseVideoData?) -> Unit = {
        dataMapper?.apply {
            endWatchTime = System.currentTimeMillis()
            totalWatchTime += endWatchTime - startWatchTime
        }
    }
    override fun getOnVideoStartListener(): (BaseVideoData?) -> Unit =
        actionPauseListener

    var outerTrackPauseListener: (BaseVideoData, Long, Long, Boolean, Boolean) -> Unit =
        { _, _, _, _, _ -> }
    override fun getOnSeekStartListener(): (BaseVideoData, Long, Long, Boolean, Boolean) -> Unit =
        outerTrackPauseListener

    var forwardActionListener: (ZExoSeekbar.SeekbarData?) -> Unit = {

    }
    override fun getOnForwardListener(): (ZExoSeekbar.SeekbarData?) -> Unit = forwardActionListener

    var rewindActionListener: (ZExoSeekbar.SeekbarData?) -> Unit = {

    }
    override fun getOnRewindListener(): (ZExoSeekbar.SeekbarData?) -> Unit = rewindActionListener

    var outerLagTimeListener: (BaseVideoData, Long, String) -> Unit = { _, _, _ ->

    }
    override fun getOnVideoEventListener(): (BaseVideoData, Long, String) -> Unit = outerLagTimeListener

    /**
     * The context comes from the passed view, but the session is bound to videoPlayerView. The URI
     * and video config are both taken from dataMapper.
     */
    override fun createPlayerHelper(playerView: PlayerView?): PlaybackSession {
        val context = playerView?.context;
        val config = ZToroExoProvider.getInstance(context).playerConfig.newBuilder()
            .setPlaybackMode(PlaybackMode.DEFAULT)
            .build()
        val exoCreator =
            ZToroExoProvider.getInstance(context).createExoCreator(config)
        val builder = PlaybackSession.PlaybackSessionBuilder()
        builder.playerView = videoPlayerView
        builder.videoUri = Uri.parse(dataMapper?.url)
        builder.videoConfig = dataMapper?.snippetVideoConfig
        return builder.build(exoCreator)
    }

    /**
     * After the base class handles audio focus, hides the host's controls if the host is still
     * reachable.
     */
    override fun refreshAudioFocus() {
        super.refreshAudioFocus()
        hostReference?.get()?.hideControls()
    }

    /**
     * Plays only when the host's controls are visible, so a null or cleared host reference skips
     * playback.
     */
    override fun playVideo() {
        val controls = hostReference?.get()
        if (controls?.isControlsVisible == true) {
            super.playVideo()
        }
    }
}
