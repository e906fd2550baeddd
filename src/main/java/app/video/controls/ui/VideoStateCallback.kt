/*
 * Visibility, reset, fullscreen and preparation events; onVideoPrepared receives a built
 * PlaybackSession.
 */
package app.video.controls.ui

import app.ui.kit.core.organisms.snippets.video.player.PlaybackSession

interface VideoStateCallback {
    fun onVideoShown()
    fun onVideoHidden()
    fun onVideoReset()
    fun onVideoPrepared(playbackSession: PlaybackSession)
    fun setFullscreen(enabled: Boolean)
}
