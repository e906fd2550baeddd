/*
 * View model for a snippet video that reuses the all-controls video VM but turns off autoplay,
 * buffering display and playback enabling, and always reports the player as active. play and pause
 * swap the play button's icon-font glyph and text size, and play notifies the listener.
 * createPlayerHelper builds the playback session with a seeded bandwidth meter. At playback end it
 * pauses, rewinds to zero and tells the listener.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.net.Uri
import android.util.TypedValue
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import app.ui.kit.base.lib.snippets.video.toro.exo.BaseMeterHolder
import app.ui.kit.base.lib.snippets.video.toro.exo.MeterWithEstimate
import app.ui.kit.core.organisms.snippets.video.player.PlaybackSession
import app.ui.kit.core.organisms.snippets.video.player.ToroExoProvider as ZToroExoProvider
import app.ui.kit.base.databinding.LayoutVideoSelectiveControlsType3Binding

class MediaSnippetType1VideoVM(
    playerView: PlayerView,
    videoData: MediaSnippetType1VideoData,
    private val binding: LayoutVideoSelectiveControlsType3Binding,
    private val listener: VideoEventListener? = null
) : NonContainerVideoAllControlsType1VM(playerView, videoData, PlaybackInfo(), null) {

    /**
     * Starting estimate handed to MeterWithEstimate with a fresh DefaultBandwidthMeter in
     * createPlayerHelper.
     */
    private val initialBitrateEstimate = 1_028_000L

    /**
     * Read lazily, once, on first use; the pause glyph is sized with dimen13 and the play glyph
     * with dimen12.
     */
    private val dimen12: Float by lazy { playerView.resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat() }
    private val dimen13: Float by lazy { playerView.resources.getDimensionPixelOffset(R.dimen.dimen_13).toFloat() }
    private val TEXT_PLAY: String by lazy { playerView.resources.getString(R.string.icon_font_play) }
    private val TEXT_PAUSE: String by lazy { playerView.resources.getString(R.string.icon_font_mer_pause) }

    override fun isAutoPlayAllowed(): Boolean = false

    override fun canAutoPlay(): Boolean = false

    /**
     * After the base play, shows the pause glyph and fires onControlsBound on every play call.
     */
    override fun play() {
        super.play()
        binding.exoPlay.text = TEXT_PAUSE
        binding.exoPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen13)
        listener?.onControlsBound()
    }

    // Buffering state is always reported as off.
    override fun setBuffering(buffer: Boolean) {
        super.setBuffering(false)
    }

    override fun isPlayerActive(): Boolean = true

    override var autoHideControls: Boolean = true

    // Playback controls always stay disabled.
    override fun setPlaybackEnabled(enable: Boolean) {
        super.setPlaybackEnabled(false)
    }

    /**
     * A null view yields a null context for the provider; the session uses the VM's own
     * playerView, not the view argument.
     */
    override fun createPlayerHelper(view: PlayerView?): PlaybackSession {
        val context = view?.context
        val providerConfig = ZToroExoProvider.getInstance(context).getDefaultConfig().newBuilder().apply {
            setMeter(BaseMeterHolder(MeterWithEstimate(DefaultBandwidthMeter(), initialBitrateEstimate)))
        }.build()

        val exoCreator = ZToroExoProvider.getInstance(context).getCreator(providerConfig)
        return PlaybackSession.PlaybackSessionBuilder().apply {
            this.playerView = this@MediaSnippetType1VideoVM.playerView
            // The URL is read through a nullable data, so a missing data or url falls back to an
            // empty string before Uri.parse.
            playerUri = Uri.parse(data?.url ?: "")
            playerConfig = data?.snippetVideoConfig
        }.build(exoCreator)
    }

    /**
     * Safe call clears autoplay only when a videoConfig exists, then restores the play glyph.
     */
    override fun pause() {
        super.pause()
        videoConfig?.autoplay = 0
        binding.exoPlay.text = TEXT_PLAY
        binding.exoPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen12)
    }

    /**
     * Pauses first so the glyph and autoplay reset, then rewinds both the session and the VM to 0,
     * and only then notifies, so the listener sees a rewound, paused video.
     */
    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        pause()
        playerHelper?.seekTo(0L)
        seekTo(0)
        listener?.onPlaybackEnded()
    }

    override val isFullscreenLayout: Boolean = false

    /**
     * onControlsBound follows each play; onPlaybackEnded follows the end-of-video rewind.
     */
    interface VideoEventListener {
        fun onPlaybackEnded()
        fun onControlsBound()
    }
}
