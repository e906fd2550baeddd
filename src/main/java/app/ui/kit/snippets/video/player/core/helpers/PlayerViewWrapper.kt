package app.ui.kit.snippets.video.player.core.helpers

import android.view.View
import app.video.toro.selector.Playable
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

/** A player view that stands on its own (in no container) as a playable: it plays what its player holds. */
class PlayerViewWrapper(val playerView: PlayerView) : Playable {

    override fun getView(): View = playerView

    override fun getPlayerOrder(): Int = 0

    override fun isReady(): Boolean = playerView.player?.playbackState == Player.STATE_READY

    /** The view is in no container, so there is nothing to bind to. */
    @Deprecated("the wrapper is in no container")
    override fun bind(container: Container?) {
        prepare(container, null)
    }

    /** Moves the view's player to where the given info resumes. */
    override fun prepare(container: Container?, playbackInfo: PlaybackInfo?) {
        val player = playerView.player ?: return
        if (playbackInfo != null && playbackInfo.resumeWindow != PlaybackInfo.INDEX_UNSET) {
            player.seekTo(playbackInfo.resumeWindow, maxOf(0L, playbackInfo.resumePosition))
        }
    }

    override fun play() {
        playerView.player?.playWhenReady = true
    }

    override fun pause() {
        playerView.player?.playWhenReady = false
    }

    override fun isPlaying(): Boolean = playerView.player?.isPlaying == true

    override fun release() {
        playerView.player = null
    }

    override fun getPlaybackInfo(): PlaybackInfo {
        val player = playerView.player ?: return PlaybackInfo()
        return PlaybackInfo(player.currentWindowIndex, maxOf(0L, player.currentPosition))
    }
}
