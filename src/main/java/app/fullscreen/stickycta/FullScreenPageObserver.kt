/*
 * Reacts to page data by creating the full-screen video snippet view model once, wiring it to the
 * fragment's callbacks and views, and then deciding whether to watch the app bar's scroll offset.
 * The snippet is created only when fragment.viewModel has no videoVM and the page carries video
 * data. Listeners and bindings are redone on every change. The aspect-ratio step reads videoVM
 * from the constructor's model rather than from fragment.viewModel.
 */
package app.fullscreen.stickycta

import app.video.controls.ui.ViewControlsAnimator
import com.library.zomato.ordering.R
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoSnippetVM
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda1
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda2
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda3
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda4
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda5
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda6
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import app.utils.ResourceHelper
import androidx.lifecycle.Observer

class FullScreenPageObserver<T> (
    val model: FullScreenVideoPlayer0ViewModel,
    val fragment: FullScreenVideoPlayer0Fragment
) : Observer<T> {

    override fun onChanged(value: T) {
        // A null value does nothing. A non-null value of any other type throws at this cast.
        val pageData: FullScreenVideoPageData? = value as FullScreenVideoPageData?
        if (pageData != null) {
            fragment.viewModel?.apply {
                if (videoVM == null && pageData.videoData != null) {
                    // Built in full-screen mode from the page's video and playback info, with
                    // fragment.viewModel as its listener. While videoVM stays set, later changes
                    // reuse it.
                    videoVM = FullScreenVideoSnippetVM (
                        playerView = fragment.binding.videoSnippet.baseBinding.playerView,
                        videoData = VideoAllControlsType1Data(pageData.videoData!!).apply { isFullscreen = true },
                        playbackInfo = pageData.playbackInfo,
                        listener = fragment.viewModel
                    )
                }
                // Each callback wrapper is built with the current pageData, so reassigning them on
                // every change points callbacks at the newest page.
                videoVM?.setPlaybackListener(FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda1(fragment, pageData))
                videoVM?.progressListener = FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda2(fragment, pageData)
                videoVM?.fullscreenAction = FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda3(fragment, pageData)
                videoVM?.controlsListener = FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda4(fragment, pageData)
                videoVM?.startTrackingListener = FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda5(fragment, pageData)

                val videoSnippet = fragment.binding.videoSnippet
                // Copied into a local so the null check below can smart-cast, which the mutable
                // videoVM property does not allow.
                val snippetVM = videoVM
                if (snippetVM != null) {
                    snippetVM.extraListener = FullScreenVideoPlayer0FragmentAttachVideoSnippetVMActionInlinedApplyLambda6(this, fragment, pageData)
                    snippetVM.setControlsAnimator(ViewControlsAnimator (
                        fragment.binding.videoSnippet.controlsOverlay,
                        fragment.binding.videoSnippet.iconSixth,
                        fragment.binding.videoSnippet.iconThird
                    ))
                    // The bottom bar gets a touch listener only when the snippet returns a touch
                    // handler.
                    videoVM?.getTouchHandler()?.let { fragment.binding.videoSnippet.bottomBar.setOnTouchListener(it) }
                    snippetVM.bindPlayerView(fragment.binding.videoSnippet.baseBinding.playerView)
                }
                // Assigned even when snippetVM is null, which leaves the snippet view with no view
                // model.
                videoSnippet.viewModel = snippetVM
            }
            val aspectRatio: String? = model.videoVM?.getAspectRatio()
            if (!aspectRatio.isNullOrBlank()) {
                // Height of the video at full screen width for a "width:height" ratio
                val widthRatio = aspectRatio.split(":")[0].toFloat()
                // For "16:9" on a 1080-pixel-wide screen, videoHeight = 1080 * 9 / 16 = 607.5. A
                // ratio without a colon or with a non-numeric part throws here.
                val heightRatio = aspectRatio.split(":")[1].toFloat()
                val videoHeight = ViewUtils.getScreenWidth() * heightRatio / widthRatio
                // The offset listener is added only when the video is taller than the
                // translation_100 dimension. Each change that passes this check adds another
                // listener.
                if (ResourceHelper.getDimensionPixelOffset(R.dimen.translation_100) < videoHeight) {
                    fragment.binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(fragment))
                }
            }
        }
    }
}
