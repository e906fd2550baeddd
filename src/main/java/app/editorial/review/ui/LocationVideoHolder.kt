/*
 * Video snippet holder with the same PlayerCallback delegation as EvdaVanVideoHolder, typed for
 * LocationVideoSnippetData with a LocationVideoSnippetVM. The default player implementation runs
 * on the player view inside mediaHolder and is driven by the view model's
 * videoSelectiveControlsType1VM. The factory passes the snippet listener into a new view model and
 * sets the player order lambda once the holder exists.
 */
package app.editorial.review.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.application.zomato.newRestaurant.evdaVan.viewHolder.LocationVideoSnippetVHCompanionGetClosure1x1
import app.ui.binding3.LocationVideoSnippetBinding
import com.application.zomato.newRestaurant.evdaVan.model.data.LocationVideoSnippetData
import com.application.zomato.newRestaurant.evdaVan.viewModel.LocationVideoSnippetVM
import ui.rv.snap.BaseViewHolder
import app.video.toro.player.PlayerCallback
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
        binding.mediaHolder.videoBinding.playerView,
        viewModel.videoSelectiveControlsType1VM
    )
) : BaseViewHolder<LocationVideoSnippetData, LocationVideoSnippetVM>(binding, viewModel),
    PlayerCallback {

    /**
     * Apart from onDetach, each PlayerCallback override here forwards unchanged to
     * exoToroPlayerImpl.
     */
    override fun getVideoData(): BaseVideoData? = exoToroPlayerImpl.getVideoData()

    /**
     * The detach itself is not forwarded; the only effect is hiding the placeholder on
     * exoToroPlayerImpl's view model.
     */
    override fun onDetach() {
        exoToroPlayerImpl.viewModel.hidePlaceholder()
    }

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo) {
        exoToroPlayerImpl.setPlaybackInfo(playbackInfo)
    }

    override fun isPlaying(): Boolean = exoToroPlayerImpl.isPlaying()

    override fun getView(): View = exoToroPlayerImpl.getView()

    override fun release() {
        exoToroPlayerImpl.release()
    }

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

    override fun onUnbind(container: Container) {
        exoToroPlayerImpl.onUnbind(container)
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo =
        exoToroPlayerImpl.getCurrentPlaybackInfo()

    companion object FACTORY {
        /**
         * Inflates the snippet, binds a new view model to it, and orders the player by the
         * holder's adapter position.
         */
        fun create(parent: ViewGroup, listener: LocationVideoSnippetVM.SnippetListener?): LocationVideoHolder {
            // With attachToParent false, the parent only supplies layout parameters and the
            // returned view stays detached.
            val binding = DataBindingUtil.inflate<LocationVideoSnippetBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_video_snippet, parent, false
            )
            // The second argument is fixed at 0 for every holder this factory makes.
            val viewModel = LocationVideoSnippetVM(listener, 0)
            binding.setViewModel(viewModel)
            // The order lambda receives this holder, so it is assigned in apply after the
            // constructor returns.
            return LocationVideoHolder(binding, viewModel).apply {
                exoToroPlayerImpl.playerOrderLambda = LocationVideoSnippetVHCompanionGetClosure1x1(this)
            }
        }
    }
}
