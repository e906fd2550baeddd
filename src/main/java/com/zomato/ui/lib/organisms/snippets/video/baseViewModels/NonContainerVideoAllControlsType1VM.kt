/*
 * Drives one video item that lives outside a list container, keeping the data's isPlaying and
 * isPaused flags in step with the player and the host lifecycle. setupItem, or the four-argument
 * constructor, must run first: it stores the item and view, builds a playback session, and then
 * applyPlaybackState initializes it, registers this model as its listener, autoplays and sets
 * volume and audio focus. play and pause update the flags, drive the player and report the state
 * to ListUtils. When a replacement session is prepared, the old session's position carries over
 * before the old one is released.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.common.utils.helpers.video.playback.ListUtils
import app.video.controls.ui.VideoPlaybackListener
import app.ui.kit.snippets.video.player.core.helpers.PlayerViewWrapper
import app.ui.kit.core.organisms.snippets.video.player.PlaybackSession as ZExoPlayerViewHelper
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

open class NonContainerVideoAllControlsType1VM(playbackListener: VideoPlaybackListener?) :
    VideoAllControlsType1VM(playbackListener), LifecycleObserver {

    val autoPlayEnabled: Boolean = true

    constructor(
        playerView: PlayerView,
        videoData1: VideoAllControlsType1Data,
        playbackInfo: PlaybackInfo,
        playbackListener: VideoPlaybackListener?
    ) : this(playbackListener) {
        setupItem(playerView, videoData1, playbackInfo)
    }

    fun bindPlayerView(playerView: PlayerView) {
        // Does nothing until a session exists, and points the existing player at the new view
        // without rebuilding it.
        playerHelper?.let { it.playable.setPlayerView(playerView) }
    }

    override fun play() {
        data?.isPaused = false
        data?.isPlaying = true
        playVideo()
        ListUtils.updatePlayState(this, true, false)
    }

    override fun canAutoPlay(): Boolean = autoPlayEnabled

    fun setupItem(
        playerView: PlayerView,
        zVideoData: VideoAllControlsType1Data,
        playbackInfo: PlaybackInfo
    ) {
        // Order matters: createPlayerHelper reads data's url and config and the playerView field,
        // so the item and view must be stored before the session is built.
        setItem(zVideoData)
        this.playerView = PlayerViewWrapper(playerView)
        this.playbackInfo = playbackInfo
        playerHelper = createPlayerHelper(playerView)
        applyPlaybackState()
        onPlayerCreated()
    }

    fun applyPlaybackState(playbackInfo: PlaybackInfo? = null) {
        playerHelper?.apply {
            // A passed playbackInfo takes precedence over the stored one, which lets
            // onVideoPrepared start a new session at the old position.
            initialize(playbackInfo ?: this@NonContainerVideoAllControlsType1VM.playbackInfo, isAutoPlayAllowed())
            addEventListener(this@NonContainerVideoAllControlsType1VM)
            // Autoplay needs both this model's canAutoPlay and the session's own setting;
            // isPlaying is set first so onResume restarts the video later.
            if (canAutoPlay()) {
                if (isAutoplayEnabled()) {
                    data?.isPlaying = true
                    trackAutoPlay()
                    playVideo()
                }
            }

            // 3 = STREAM_MUSIC, 2 = AUDIOFOCUS_GAIN_TRANSIENT
            if (VideoPreferences.isSoundEnabled) {
                // Sound on means full volume plus audio focus; sound off means silence and focus
                // is given back.
                setVolume(1f)
                audioFocusHelper?.let { it.audioManager.requestAudioFocus(it, 3, 2) }
            } else {
                setVolume(0f)
                audioFocusHelper?.let { it.audioManager.abandonAudioFocus(it) }
            }
        }
    }

    open fun createPlayerHelper(playerView: PlayerView?): ZExoPlayerViewHelper {
        val builder = ZExoPlayerViewHelper.PlaybackSessionBuilder()
        // Reads the wrapper field assigned in setupItem or the existing one in hidePlaceholder.
        builder.playerView = this.playerView
        builder.playerUri = Uri.parse(data?.url)
        builder.playerConfig = data?.snippetVideoConfig
        return builder.build()
    }

    override fun onVideoPrepared(newHelper: ZExoPlayerViewHelper) {
        pauseVideo()
        // The position is read from the old session before releasePlayer, then passed to
        // applyPlaybackState so the new session resumes from it.
        val playbackInfo = playerHelper?.latestPlaybackInfo
        releasePlayer()
        playerHelper = newHelper
        applyPlaybackState(playbackInfo)
        playVideo()
    }

    override fun onSoundPreferenceChanged() {
        data?.isPaused = true
        pauseVideo()
    }

    override fun pause() {
        data?.isPaused = true
        data?.isPlaying = false
        pauseVideo()
        ListUtils.updatePlayState(this, false, false)
    }

    override fun hidePlaceholder() {
        // Builds the session lazily the first time the placeholder is hidden if none exists yet;
        // otherwise only the placeholder changes.
        if (playerHelper == null) {
            playerHelper = createPlayerHelper(playerView?.getView() as? PlayerView)
            applyPlaybackState()
            onPlayerCreated()
        }
        this.setPlaceholderVisible(false)
    }

    override fun onFullScreenClick() {
        prepareForFullScreen()
        // The listener is called only when both data and a session exist, and gets the current
        // position so fullscreen can continue from there.
        data?.let { videoData ->
            playerHelper?.let { playbackSession ->
                playbackListener?.onFullScreenClicked(videoData, playbackSession.latestPlaybackInfo)
            }
        }
    }

    override fun refreshAudioFocus() {
        super.refreshAudioFocus()
        this.setFullscreen(VideoPreferences.isSoundEnabled)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        releasePlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // isPlaying is left unchanged here, so onResume can tell a lifecycle pause from a user
        // pause.
        playerHelper?.pause()
        onPlaybackPaused()
        getOnVideoStartListener().invoke(data)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // A video the user paused had isPlaying cleared by pause(), so it stays paused on resume.
        if (data?.isPlaying == true) {
            trackAutoPlay()
            playVideo()
        }
    }

    /** The play button: a playing video pauses, any other plays. */
    fun onPlayPauseClicked() {
        if (playerHelper?.isPlaying() == true) pause() else play()
    }
}
