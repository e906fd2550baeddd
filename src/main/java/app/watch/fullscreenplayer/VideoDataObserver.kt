/*
 * Applies each new full-screen video item to the activity's player. On the first item it creates
 * the video view model and sets it up on the binding's player view. Later items reuse that view
 * model and set it up again only when the video id changes. Either way, the view model is then
 * bound to the player view, given a controls animator and set as binding.viewModelX.
 */
package app.watch.fullscreenplayer

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.lifecycle.Observer
import app.animation.AnimationHelper
import app.video.controls.ui.ViewControlsAnimator
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1ActivitySetupViewModelSpecialInlinedLetLambda4x1
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

class VideoDataObserver(val activity: FullScreenVideoPlayer1Activity) : Observer<Any?> {
    override fun onChanged(videoData: Any?) {
        // A null item is ignored.
        val item = videoData as FullScreenVideoPlayer1Data? ?: return
        val config = item.fullScreenVideoConfig
        // This runs before the binding check, so the portrait request is made even when there is
        // no binding.
        if (config?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val binding = activity.binding ?: return
        val viewModel = activity.viewModel
        AnimationHelper.fadeIn(binding.layoutVideoBaseIncludeId.playerView, true)
        if (viewModel?.videoVM == null) {
            // When activity.viewModel is null, videoVM stays null and everything below skips it.
            val newVideoVM = activity.viewModel?.let { pageVM ->
                FullScreenVideoPlayer1ActivitySetupViewModelSpecialInlinedLetLambda4x1(
                    pageVM, this, item
                ).apply {
                    // Each setup starts from a new PlaybackInfo.
                    setupItem(binding.layoutVideoBaseIncludeId.playerView, item, PlaybackInfo())
                }
            }
            activity.viewModel?.videoVM = newVideoVM
        } else {
            // Reload the player only when a different video arrives
            if (viewModel?.videoVM?.data?.id != item.id) {
                activity.viewModel?.videoVM?.let { videoVM ->
                    (videoVM.playerView?.view as? PlayerView)?.let {
                        videoVM.setupItem(it, item, PlaybackInfo())
                    }
                }
            }
            // Playback resumes only when the view model's data is flagged isPlaying.
            if (activity.viewModel?.videoVM?.data?.isPlaying == true) {
                activity.viewModel?.videoVM?.playVideo()
            }
        }

        val videoVM = activity.viewModel?.videoVM
        // Binding and the controls animator are applied on every change, including the first one.
        videoVM?.bindPlayerView(binding.layoutVideoBaseIncludeId.playerView)
        videoVM?.setControlsAnimator(ViewControlsAnimator(
            binding.controlsViewGroup, binding.rewindIcon, binding.forwardIcon
        ))
        binding.viewModelX = videoVM
    }
}
