/*
 * Adapts a BaseVideoVM and its PlayerView to PlayerCallback by forwarding most calls to the view
 * model. Bind wires the view model to the container and keeps or builds a PlaybackSession for the
 * current video. It then initializes that session from stored or pre-buffered playback info. Info
 * given through setPlaybackInfo is consumed by the next bind and then cleared.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import app.video.controls.VideoAutoPlayRunnable
import app.video.toro.player.PlayerCallback
import app.ui.kit.core.organisms.snippets.video.player.PlaybackSession
import com.zomato.ui.lib.organisms.snippets.video.toro.ToroUtil
import f.j.b.f.h.a.um

open class DefaultToroPlayerImplementation(private val zPlayerView: PlayerView, val viewModel: BaseVideoVM) :
    PlayerCallback {

    private var playbackInfo: PlaybackInfo? = null
    /**
     * Supplies getOrder, which returns 0 until the owner assigns another lambda.
     */
    var playerOrderLambda: () -> Int = { 0 }

    override fun onDetach() {
        viewModel.hidePlaceholder()
    }

    override fun getVideoData(): BaseVideoData? = viewModel.data

    override fun onRecycle() {

    }

    /**
     * Reports false while no player helper exists.
     */
    override fun isPlaying(): Boolean = (viewModel.playerHelper?.isPlaying() ?: false)

    override fun getView(): View = zPlayerView

    /**
     * The bar here is 0.65, lower than the 0.85 that NestedContainer uses for passing on scroll
     * state.
     */
    override fun isVisibleEnough(): Boolean = ToroUtil.visibleAreaOffset(getView(), zPlayerView.parent) >= 0.65f

    override fun getOrder(): Int = playerOrderLambda.invoke()

    override fun pause() {
        um.V3(viewModel.data, false, true)
        viewModel.pauseVideo()
    }

    override fun play() {
        viewModel.trackAutoPlay()
        viewModel.playVideo()
    }

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo) {
        this.playbackInfo = playbackInfo
    }

    override fun onUnbind(container: Container) {

    }

    override fun bind(container: Container, preBufferedPlaybackInfo: PlaybackInfo?) {
        // Stored info wins over the pre-buffered argument; with neither, null reaches initialize.
        val currentPlaybackInfo = this.playbackInfo ?: preBufferedPlaybackInfo
        if (viewModel.data != null) {
            viewModel.playerView = this
            viewModel.container = container
            viewModel.playbackInfo = currentPlaybackInfo
            viewModel.progressRunnable = VideoAutoPlayRunnable(viewModel)
            val playAudible = viewModel.isAutoPlayAllowed()

            // A new session is built unless the current one already belongs to this video.
            if (viewModel.playerHelper == null || viewModel.label != viewModel.data?.id) {
                val builder = PlaybackSession.PlaybackSessionBuilder()
                builder.playerView = this
                builder.playerUri = Uri.parse(viewModel.data?.url)
                builder.playerConfig = viewModel.data?.snippetVideoConfig
                viewModel.playerHelper = builder.build()
                viewModel.unitResult
                viewModel.onVideoHidden()
            }
            // The id is recorded after the check, so a later bind for the same id keeps the
            // existing session while a helper is present.
            viewModel.label = viewModel.data?.id
            viewModel.playerHelper?.apply {
                setContainer(container)
                initialize(currentPlaybackInfo, playAudible)
            }
            viewModel.setFullscreen(VideoPreferences.isSoundEnabled)
        }
        // Cleared even when data is null, so stored info serves at most one bind.
        this.playbackInfo = null
    }

    override fun release() {
        viewModel.releasePlayer()
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        // Falls back to a fresh PlaybackInfo when no helper exists, so callers never get null.
        return viewModel.playerHelper?.latestPlaybackInfo ?: PlaybackInfo()
    }

}
