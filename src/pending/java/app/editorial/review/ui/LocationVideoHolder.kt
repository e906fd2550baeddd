package app.editorial.review.ui

import android.view.View
import app.ui.binding3.LocationVideoSnippetBinding
import com.application.zomato.newRestaurant.evdaVan.model.data.LocationVideoSnippetData
import com.application.zomato.newRestaurant.evdaVan.viewModel.LocationVideoSnippetVM
import ui.rv.snap.BaseViewHolder
import com.sdk.ui.kit.snippets.common.video.player.PlayerCallback
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation

/**
 * Same delegation as EvdaVanVideoHolder, but the player runs on the included layout's view
 * with the controls view model taken from viewModel.controlsVM.
 */
class LocationVideoHolder(
    binding: LocationVideoSnippetBinding,
    viewModel: LocationVideoSnippetVM,
    val exoToroPlayerImpl: DefaultToroPlayerImplementation = DefaultToroPlayerImplementation(
        binding.include.layoutVideoBaseIncludeId.playerView,
        viewModel.controlsVM
    )
) : BaseViewHolder<LocationVideoSnippetData, LocationVideoSnippetVM>(binding, viewModel),
    PlayerCallback {

    override fun getVideoData(): BaseVideoData = exoToroPlayerImpl.getVideoData()

    override fun onDetach() {
        // Detach only hides the placeholder; release() frees the player.
        exoToroPlayerImpl.viewModel.hidePlaceholder()
    }

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo?) {
        exoToroPlayerImpl.playbackInfo = playbackInfo
    }

    override fun isPlaying(): Boolean = exoToroPlayerImpl.isPlaying()

    override fun getView(): View = exoToroPlayerImpl.getView()

    /**
     * Frees the player held by exoToroPlayerImpl; the holder should not play afterwards.
     */
    override fun release() {
        exoToroPlayerImpl.release()
    }

    /**
     * Visibility for autoplay is decided entirely by the implementation.
     */
    override fun isVisibleEnough(): Boolean = exoToroPlayerImpl.isVisibleEnough()

    override fun onRecycle() {
        exoToroPlayerImpl.onRecycle()
    }

    override fun getOrder(): Int = exoToroPlayerImpl.getOrder()

    override fun pause() {
        exoToroPlayerImpl.pause()
    }

    override fun play() {
        exoToroPlayerImpl.play()
    }

    override fun bind(container: Container, playbackInfo: PlaybackInfo?) {
        exoToroPlayerImpl.bind(container, playbackInfo)
    }

    override fun onUnbind(container: Container?) {
        exoToroPlayerImpl.onUnbind(container)
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo =
        exoToroPlayerImpl.getCurrentPlaybackInfo()

    companion object LocationVideoHolderFactory
}
