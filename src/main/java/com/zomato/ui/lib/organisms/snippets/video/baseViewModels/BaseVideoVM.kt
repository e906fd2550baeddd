/*
 * A base view model for a video snippet that holds at most one PlaybackSession at a time, listens
 * to its ExoPlayer events and exposes bindable visibility fields for the controls, placeholder and
 * loading views. Player events arrive through onPlayerStateChanged, onPlayerError and the other
 * listener overrides. They update buffer totals and start tracking, and they send errors to
 * decoder recovery, to a wait for network, or to error reporting. onVideoPrepared swaps sessions:
 * it pauses and releases the old one, carries its latest PlaybackInfo over and starts observing
 * VideoPreferences. Sound events then reach update(), which sets volume and audio focus through
 * setFullscreen.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.databinding.Bindable
import app.core.state.AppBridgeHolder
import ui.rv.snap.BaseViewModel
import app.video.controls.NetworkChangeCallback
import app.video.controls.ui.VideoControlsCallback
import app.video.controls.ui.VideoPlayerCallback
import app.video.controls.ui.VideoSeekCallbacks
import app.video.controls.ui.VideoStateCallback
import app.ui.kit.core.organisms.snippets.video.player.PlaybackSession
import app.ui.kit.core.organisms.snippets.video.player.ProviderExoCreator
import app.ui.kit.core.organisms.snippets.video.player.ToroExoProvider
import app.video.toro.selector.Playable
import app.ui.kit.core.organisms.snippets.video.toro.exo.ExoPlayerPools
import app.ui.kit.core.organisms.snippets.video.toro.utils.PlayerUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewFullscreenData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import f.j.b.f.h.a.um
import java.net.UnknownHostException
import java.util.Observable

/**
 * Subclasses supply defaultAspectRatio and may override the open play, pause, release and error
 * hooks; the many empty overrides are extension points.
 */
abstract class BaseVideoVM : BaseViewModel<BaseVideoData?>(), VideoControlsCallback, VideoPlayerCallback, VideoStateCallback, VideoSeekCallbacks, VideoPreferences.SoundListener {

    /**
     * The bound snippet, replaced by setItem; most methods do nothing when it is null.
     */
    var data: BaseVideoData? = null

    var label: String? = null
    /**
     * Current session, assigned only by onVideoPrepared and nulled by releasePlayer; every player
     * call goes through ?. so a null session turns them into no-ops.
     */
    var playerHelper: PlaybackSession? = null

    var playerView: Playable? = null
    var playbackInfo: PlaybackInfo? = null

    /**
     * Must be set before onVideoPrepared, otherwise the new session is stored but never
     * initialized.
     */
    var container: Container? = null
    /**
     * When set, it is posted bufferCheckDelay after buffering begins and removed on any other
     * state.
     */
    var progressRunnable: Runnable? = null
    /**
     * Time buffering began; read when buffering ends to add the stall to totalBufferTime.
     */
    var bufferStartTime: Long? = null
    /**
     * Thirty seconds in milliseconds.
     */
    var bufferCheckDelay: Long = 30 * 1000L
    var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Last state seen; written at the end of onPlayerStateChanged so each call compares old
     * against new state.
     */
    var playbackState = Player.STATE_IDLE
        private set

    /**
     * Ensures the start event fires once; setItem does not reset it.
     */
    internal var startTracked = false

    open val isFullscreenLayout: Boolean
        get() = isLandscape()

    abstract val defaultAspectRatio: Float

    /**
     * Set on the first buffering with playWhenReady; the start latency is measured from it.
     */
    internal var startTime: Long? = null

    override fun getOnProgressUpdateListener(): ((BaseVideoData, durationPassed: Long, bufferTime: Long, startedFrom0: Boolean, isAutoplay: Boolean) -> Unit)? = null

    override fun getOnVideoEventListener(): ((BaseVideoData, bufferTime: Long, videoResolution: String) -> Unit)? = null

    /**
     * Stored as width_height by onVideoSizeChanged, for example 1280_720.
     */
    private var videoResolution: String? = null

    override fun getOnSeekStartListener(): ((BaseVideoData, currentPosition: Long, prevPosition: Long, landscape: Boolean, isSeeking: Boolean) -> Unit)? = null

    override fun getOnSeekEndListener(): ((BaseVideoData) -> Unit)? = null

    private var autoPlay = true

    /**
     * playVideo invokes actionPlay through getOnVideoEndListener, and pauseVideo invokes
     * actionPause through getOnVideoStartListener.
     */
    var actionPlay: (BaseVideoData?) -> Unit = BaseVideoVMActionPlayLambda1
    var actionPause: (BaseVideoData?) -> Unit = BaseVideoVMActionPauseLambda1

    var controlsVisibility = View.GONE
        @Bindable get

    var placeholderVisibility = View.GONE
        @Bindable get

    var loadingVisibility = View.GONE
        @Bindable get

    /**
     * Registered only after a host lookup failure; onPlayerError unregisters any earlier one
     * first, so at most one is held.
     */
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Start listener returns the pause action, and the end listener below returns the play action.
     */
    override fun getOnVideoStartListener(): (BaseVideoData?) -> Unit = actionPause

    override fun getOnVideoEndListener(): (BaseVideoData?) -> Unit = actionPlay

    open fun canAutoPlay() = autoPlay

    /** Whether this video may start by itself; subclasses that never autoplay say no. */
    open fun isAutoPlayAllowed(): Boolean = canAutoPlay()

    /**
     * Controls show only while buffering; onPlayerStateChanged passes buffering only when
     * playWhenReady is also true.
     */
    override fun setBuffering(buffering: Boolean) {
        controlsVisibility = if (buffering) View.VISIBLE else View.GONE
        notifyPropertyChanged(491)
    }

    /**
     * Despite its name this toggles sound: true sets volume 1 and requests transient audio focus,
     * false mutes and abandons focus; it is driven by the sound preference from update and
     * onVideoPrepared.
     */
    override fun setFullscreen(isFullscreen: Boolean) {
        if (isFullscreen) {
            playerHelper?.let { helper ->
                helper.setVolume(1f)
                helper.audioFocusHelper?.let {
                    it.audioManager.requestAudioFocus(it, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                }
            }
        } else {
            playerHelper?.let { helper ->
                helper.setVolume(0f)
                helper.audioFocusHelper?.let {
                    it.audioManager.abandonAudioFocus(it)
                }
            }
        }
    }

    /**
     * The flag is set on data before the call, so each data item reaches the call at most once.
     */
    open fun trackAutoPlay() {
        val data = data
        if (data != null && !data.isAutoPlayTracked) {
            this.data?.isAutoPlayTracked = true
            um.V3(data, true, true)
        }
    }

    /**
     * Reached on STATE_ENDED and on an automatic transition; nothing happens without a tracking
     * handler.
     */
    override fun videoPlaybackEnded() {
        AppBridgeHolder.bridge?.trackingHandler?.let {
            // Tracks "completed" without extra parameters
            um.Y3(it, data?.baseTrackingData, "completed", null, 4, null)
        }
    }

    /**
     * Each read registers this view model as an event listener on the current session; yields null
     * when there is none.
     */
    override val unitResult: Unit?
        get() = playerHelper?.addEventListener(this)

    /**
     * The fullscreen config is used only for VideoViewFullscreenData whose isFullscreen is true;
     * any other data uses its snippet config.
     */
    val videoConfig: VideoConfig?
        get() {
            val data = data
            return if (data is VideoViewFullscreenData && data.isFullscreen) {
                data.fullScreenVideoConfig
            } else {
                data?.snippetVideoConfig
            }
        }

    override fun onVideoReset() {
        pauseVideo()
    }

    override fun onPlaybackError(error: ExoPlaybackException?) {
        handlePlayerError(error)
    }

    override fun handlePlaybackError(error: ExoPlaybackException?): Boolean {
        return recoverFromDecoderError(error)
    }

    /**
     * onVideoPrepared calls this to release the previous session before taking the new one.
     */
    override fun onVideoShown() {
        releasePlayer()
    }

    override fun onRenderedFirstFrame() {
        setPlaceholderVisible(true)
        setPlaybackEnabled(false)
    }

    /**
     * If a seek end listener exists, only it is invoked and nothing is reported; otherwise, with
     * data present, the most specific exception for the error type is reported.
     */
    open fun handlePlayerError(error: ExoPlaybackException?) {
        if (getOnSeekEndListener() != null) {
            data?.let { data ->
                getOnSeekEndListener()?.invoke(data)
            }
        } else {
            data?.let { data ->
                data.url?.let { url ->
                    url.substring(0, if (url.length >= 100) 99 else url.length)
                }
                if (error != null) {
                    when (error.type) {
                        ExoPlaybackException.TYPE_SOURCE -> error.sourceException?.let { AppBridgeHolder.bridge?.reportError(it) }
                        ExoPlaybackException.TYPE_RENDERER -> error.rendererException?.let { AppBridgeHolder.bridge?.reportError(it) }
                        ExoPlaybackException.TYPE_UNEXPECTED -> error.unexpectedException?.let { AppBridgeHolder.bridge?.reportError(it) }
                        else -> AppBridgeHolder.bridge?.reportError(error)
                    }
                }
                // Stores the URL, error message and the fixed "fullscreen" tag as one list;
                // missing values become empty strings.
                AppBridgeHolder.bridge?.setStringList("VideoPlayerError", listOf(data.url.orEmpty(), error?.message.orEmpty(), "fullscreen"))
            }
        }
    }

    /**
     * Starts playback and notifies the other observers of [VideoPreferences] that this video is playing
     */
    open fun playVideo() {
        val preferences = VideoPreferences.instance
        // java.util.Observable delivers nothing unless its changed flag is set, so this call stays
        // before notifyObservers.
        VideoPreferences.notifyChanged(preferences)
        // Observers, this one included when registered, get the Placeholder event, which update
        // turns into onSoundPreferenceChanged.
        preferences.notifyObservers(VideoPreferences.Placeholder())
        data?.isPlaying = true
        playerHelper?.play()
        onVideoSeeked()
        onControlsHidden()
        onVideoPaused()
        // Runs actionPlay with the current data.
        getOnVideoEndListener().invoke(data)
    }

    /**
     * Null until a player view with a context is attached.
     */
    fun getConnectivityManager(): ConnectivityManager? {
        return playerView?.getView()?.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * Tears down in order: network callback, session handler, container and view, both listeners,
     * the player itself, then the playable state; finally it stops observing VideoPreferences
     * through onVideoStarted.
     */
    open fun releasePlayer() {
        unregisterNetworkCallback()
        onControlsShown()
        playerHelper?.let { helper ->
            helper.handler.removeCallbacksAndMessages(null)
            helper.container = null
            helper.playable.setPlayerView(null)
            val sessionListener = helper.eventListener
            val sessionListeners = helper.playable.eventListeners
            if (sessionListeners.items.contains(sessionListener)) {
                sessionListeners.items.remove(sessionListener)
            }
            val playable = helper.playable
            val extraListener = playable.extraListener
            if (extraListener != null) {
                val listeners = playable.eventListeners
                if (listeners.items.contains(extraListener)) {
                    listeners.items.remove(extraListener)
                }
                playable.extraListener = null
            }
            playable.setPlayerView(null)
            val player = playable.player
            if (player != null) {
                // Stopping with reset clears position and media before the player is pooled.
                player.stop(true)
                // The listener sets are removed only if they were attached, and the flag is
                // cleared so a later attach is not skipped.
                if (playable.listenerApplied) {
                    player.removeListener(playable.eventListeners)
                    player.removeVideoListener(playable.eventListeners)
                    player.removeTextOutput(playable.eventListeners)
                    player.removeMetadataOutput(playable.eventListeners)
                    playable.listenerApplied = false
                }
                val context = playable.creator.context
                um.U(context, "ExoCreator has no Context")
                // Hands the player back to the pool of its creator
                ExoPlayerPools.from(context).poolFor(playable.creator).release(player)
            }
            // Clearing these forces the next initialize to acquire a player and prepare the source
            // again.
            playable.player = null
            playable.mediaSource = null
            playable.cachedState = null
            playable.isPrepared = false
        }
        playerHelper = null
        // Removes this view model from VideoPreferences observers, so sound events stop arriving.
        onVideoStarted()
    }

    /**
     * Pauses playback and notifies the pause listener
     */
    open fun pauseVideo() {
        data?.isPlaying = false
        playerHelper?.pause()
        onVideoSeeked()
        onVideoResumed()
        onControlsShown()
        // Runs actionPause with the current data.
        getOnVideoStartListener().invoke(data)
    }

    /**
     * The new data's previous session is cleared; passing false below makes placeholderVisibility
     * VISIBLE, and loading is hidden before the binding refresh.
     */
    override fun setItem(data: BaseVideoData?) {
        this.data = data
        data?.clearVideoSession()
        setPlaceholderVisible(false)
        setPlaybackEnabled(false)
        // fires binding
        notifyChange()
    }

    override fun onVideoHidden() {
        // java.util.Observable ignores an observer that is already added, so repeated calls keep
        // one entry.
        VideoPreferences.instance.addObserver(this)
    }

    /**
     * Show placeholder image
     */
    open fun hidePlaceholder() {
        setPlaceholderVisible(false)
    }

    open fun setPlaceholderVisible(visible: Boolean) {
        // The mapping is true to GONE and false to VISIBLE; both dependent properties are
        // refreshed.
        placeholderVisibility = if (visible) View.GONE else View.VISIBLE
        notifyPropertyChanged(753)
        notifyPropertyChanged(749)
    }

    override fun setPlaybackEnabled(enabled: Boolean) {
        // Enabled shows the loading view; the view is hidden again once the player reaches READY
        // or BUFFERING.
        loadingVisibility = if (enabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        notifyPropertyChanged(190)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // Decoder recovery is tried first; a DNS failure two causes deep waits for network;
        // anything else shows loading and goes to onPlaybackError.
        if (handlePlaybackError(error)) {
            // error handled
        } else if (error?.cause?.cause is UnknownHostException) {
            AppBridgeHolder.bridge?.log("Into Network Error")
            onControlsShown()
            unregisterNetworkCallback()
            // Any earlier callback was unregistered above, so this one is the only registration,
            // filtered to networks with internet capability.
            val networkChangeCallback = NetworkChangeCallback(this)
            networkCallback = networkChangeCallback
            getConnectivityManager()?.registerNetworkCallback(NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkChangeCallback)
            setPlaybackEnabled(true)
        } else {
            setPlaybackEnabled(true)
            onPlaybackError(error)
        }
    }

    /**
     * Unregister failures are reported, not thrown, and the field is cleared either way.
     */
    open fun unregisterNetworkCallback() {
        networkCallback?.let { networkCallback ->
            try {
                getConnectivityManager()?.unregisterNetworkCallback(networkCallback)
            } catch (e: Exception) {
                AppBridgeHolder.bridge?.reportError(e)
            }
            this.networkCallback = null
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Example: buffering starts at 1000 ms and the player is ready at 1600 ms, so
        // totalBufferTime grows by 600.
        if (this.playbackState != Player.STATE_BUFFERING && playbackState == Player.STATE_BUFFERING) {
            bufferStartTime = System.currentTimeMillis()
        } else if (this.playbackState == Player.STATE_BUFFERING && playbackState != Player.STATE_BUFFERING) {
            data?.let { data ->
                data.totalBufferTime += System.currentTimeMillis() - (bufferStartTime ?: 0L)
            }
        }
        if (playbackState == Player.STATE_READY) {
            onRetry()
        }
        progressRunnable?.let {
            // Re-posting after removal restarts the 30 second timer on each new buffering state
            // instead of stacking posts.
            if (playbackState == Player.STATE_BUFFERING) {
                handler?.removeCallbacks(it)
                handler?.postDelayed(it, bufferCheckDelay)
            } else {
                handler?.removeCallbacks(it)
            }
        }
        if (playbackState == Player.STATE_ENDED) {
            videoPlaybackEnded()
        }
        setBuffering(playbackState == Player.STATE_BUFFERING && playWhenReady)
        // setLoading is empty here, so only subclasses act on this.
        setLoading(!playWhenReady && data?.isPaused == true)

        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING) {
            setPlaybackEnabled(false)
        }

        if (playWhenReady && playbackState == Player.STATE_BUFFERING && startTime == null) {
            startTime = System.currentTimeMillis()
        }
        // Example: startTime 2000 and ready at 2450 give startedIn 450; if no buffering came
        // first, startTime is null and startedIn is 0.
        if (!startTracked && playWhenReady && playbackState == Player.STATE_READY) {
            startTracked = true
            val currentTime = System.currentTimeMillis()
            val startedIn = currentTime - (startTime ?: currentTime)
            // var3 carries whether sound is off when playback starts.
            val isMuted = !VideoPreferences.isSoundEnabled
            data?.baseTrackingData?.let { AppBridgeHolder.bridge?.trackingHandler?.trackWithLabel(it, "start", mapOf(Pair("var3", isMuted))) }
            data?.let { data ->
                getOnVideoEventListener()?.invoke(data, startedIn, videoResolution ?: "")
            }
        }
        // Must stay last so the transition checks above see the previous state.
        this.playbackState = playbackState
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        // do nothing
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // do nothing
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // do nothing
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // do nothing
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        // do nothing
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        // For example 1920 by 1080 gives 1920_1080.
        videoResolution = "${width}_$height"
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // do nothing
    }

    override fun onPositionDiscontinuity(reason: Int) {
        // An automatic move to the next item counts as the end of this video.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) videoPlaybackEnded()
    }

    override fun onSeekProcessed() {
        // do nothing
    }

    override fun onMetadata(metadata: Metadata) {
        // do nothing
    }

    override fun onCues(cues: MutableList<Cue>) {
        // do nothing
    }

    override fun onRetry() {
        // do nothing
    }

    override fun onVideoPaused() {
        // do nothing
    }

    override fun onVideoResumed() {
        // do nothing
    }

    override fun setLoading(loading: Boolean) {
        // do nothing
    }

    /**
     * Landscape gives null; portrait data with aspectRatio 1.5 gives "1.5:1"; without data it
     * gives "0.5625".
     */
    open fun getAspectRatio() = if (isLandscape()) null else data?.let { "${it.aspectRatio}:1" } ?: "0.5625"

    /**
     * Returns true whenever recovery is allowed and the cause is a decoder init failure, even if
     * no new session gets built.
     */
    open fun recoverFromDecoderError(error: ExoPlaybackException?): Boolean {
        val shouldRecover = playerHelper?.isErrorRecoveryAllowed == true
                && error?.cause is MediaCodecRenderer.DecoderInitializationException
        if (!shouldRecover) {
            return false
        }

        val playerView = playerView?.takeIf {
            PlayerUtils.canPlay(it)
        }

        if (playerView != null && playerHelper != null) {
            val builder = PlaybackSession.PlaybackSessionBuilder()
            builder.playerView = playerView
            builder.playerUri = Uri.parse(data?.url)
            builder.playerConfig = data?.snippetVideoConfig
            var player: PlaybackSession? = null
            val builderView = builder.playerView
            if (builderView != null) {
                val provider = ToroExoProvider.from(builderView.getView().context)
                val config = provider.getDefaultConfig()
                // Reuses the creator registered for this config, creating it on first use
                var creator = provider.creators[config]
                if (creator == null) {
                    creator = ProviderExoCreator(provider, config)
                    provider.creators[config] = creator
                }
                player = PlaybackSession(builderView, builder.playerUri, null, creator, null)
                player.videoConfig = builder.playerConfig
                // The replacement session refuses recovery, so a second decoder failure is not
                // retried.
                player.isErrorRecoveryAllowed = false
            }
            if (player != null) {
                onVideoPrepared(player)
            }
        }

        return true
    }

    /**
     * Clearing the media source makes initialize rebuild it, resuming from the session's latest
     * playback info.
     */
    open fun restartPlayback() {
        playerHelper?.let { helper ->
            helper.playable.mediaSource = null
            helper.initialize(helper.getLatestPlaybackInfo(), helper.loadSource)
        }
        playVideo()
    }

    /**
     * The old session's playback info is read before onVideoShown releases it, since release nulls
     * playerHelper.
     */
    override fun onVideoPrepared(player: PlaybackSession) {
        onVideoReset()
        val playbackInfo = playerHelper?.getLatestPlaybackInfo()
        onVideoShown()
        playerHelper = player
        val container = container
        if (container != null) {
            onVideoHidden()
            player.container = container
            // A fresh PlaybackInfo is used when no earlier session existed; sound then follows the
            // stored preference.
            player.initialize(playbackInfo ?: PlaybackInfo(), true)
            setFullscreen(VideoPreferences.isSoundEnabled)

            // Playback starts right away only if the player view reports ready.
            if (playerView?.isReady == true) {
                AppBridgeHolder.bridge?.log("Recovered and starts playing")
                player.play()
            }
        }
    }

    /**
     * Only the value 1 enables autoplay; a missing config counts as off.
     */
    open fun isAutoplayEnabled() = videoConfig?.autoplay == 1

    /**
     * False when no player view or configuration is available.
     */
    fun isLandscape() = playerView?.getView()?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    open fun getLandscapeScaleType() = if (isLandscape()) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_XY

    open fun getPortraitScaleType() = if (isLandscape()) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.CENTER_CROP

    override fun onVideoStarted() {
        VideoPreferences.instance.deleteObserver(this)
    }

    override fun onSoundPreferenceChanged() {}

    override fun onControlsHidden() {}

    override fun onControlsShown() {}

    override fun onVideoSeeked() {}

    /**
     * Only events from the shared VideoPreferences instance are handled; other arguments are
     * ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (o == VideoPreferences.instance) {
            when (arg) {
                is VideoPreferences.SoundChangeEvent -> {
                    setFullscreen(arg.soundEnabled)
                }

                is VideoPreferences.Placeholder -> {
                    onSoundPreferenceChanged()
                }
            }
        }
    }
}
