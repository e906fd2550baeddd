/*
 * Video list holder that binds a VideoReviewBaseBinding to a VideoViewModel and forwards every
 * PlayerCallback call to exoToroPlayerImpl. By default that implementation is built from the
 * binding's player view and the view model's video player, so the holder and the view model drive
 * one player.
 */
package app.restaurant.viewholders

import app.restaurant.detail.VideoViewModel
import app.ui.binding3.VideoReviewBaseBinding
import ui.rv.snap.BaseViewHolder
import app.video.controls.player.PlayerCallback
import com.application.zomato.newRestaurant.models.ResEvdaVanVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation

class ResEvdaVanVideoViewHolder(
    binding: VideoReviewBaseBinding,
    viewModel: VideoViewModel,
    val exoToroPlayerImpl: DefaultToroPlayerImplementation = DefaultToroPlayerImplementation(
        binding.layoutVideoControls.videoBinding.playerView,
        viewModel.videoPlayer
    )
) : BaseViewHolder<ResEvdaVanVideoData, VideoViewModel>(binding, viewModel), PlayerCallback by exoToroPlayerImpl {

    companion object
}
