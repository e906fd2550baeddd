/*
 * Extends PlayerListener with hooks for buffering and loading states, retry, playback errors,
 * enabling playback and playback end, plus an optional video-event listener.
 */
package app.video.controls.ui

import app.video.player.helper.PlayerListener
import com.google.android.exoplayer2.ExoPlaybackException
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface VideoPlayerCallback : PlayerListener {
    fun setBuffering(enabled: Boolean)
    fun setLoading(enabled: Boolean)
    fun onRetry()
    fun onPlaybackError(cause: ExoPlaybackException?)
    fun handlePlaybackError(cause: ExoPlaybackException?): Boolean
    fun setPlaybackEnabled(enabled: Boolean)

    fun getOnVideoEventListener(): ((BaseVideoData, Long, String) -> Unit)?

    fun videoPlaybackEnded()
}
