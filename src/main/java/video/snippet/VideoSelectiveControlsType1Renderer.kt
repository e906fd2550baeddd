/*
 * Creates view holders for the selective-controls video snippet and declares the listener that
 * receives its tracking events. For each holder it inflates the layout, sizes it for the items per
 * screen, and builds a view model with a controls animator and five callback closures that wrap
 * this renderer. It then binds the model to the layout and wraps the layout's player view in a
 * player helper. The helper's ordering lambda is set last, because it wraps the finished holder.
 */
package video.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.ui.binding.VideoControlsLayoutBinding
import app.video.controls.ui.ViewControlsAnimator
import app.video.controls.ui.VideoPlaybackListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoSelectiveControlsType1VRCreateViewHolderClosure
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoSelectiveControlsType1VRCreateViewHolderClosure2
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoSelectiveControlsType1VRCreateViewHolderClosure3
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoSelectiveControlsType1VRCreateViewHolderClosure4
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoSelectiveControlsType1VRCreateViewHolderClosure5
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoSelectiveControlsType1VRCreateViewHolderClosure6
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

/**
 * autoplay is copied into each view model when that model is built, so changing it later affects
 * only holders created afterwards.
 */
class VideoSelectiveControlsType1Renderer(
    var listener: VideoSelectiveControlsType1Listener,
    private val itemsPerScreen: Int = 1,
    var autoplay: Boolean = false
) : DataBindingRenderer<VideoSelectiveControlsType1Data>(
    VideoSelectiveControlsType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val parentView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_video_selective_controls_type1,
            parent,
            false
        )
        parentView.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_video_type_1,
            itemsPerScreen
        )

        val binding = DataBindingUtil.bind<VideoControlsLayoutBinding>(parentView)!!
        // The same listener is passed both as the view model's kept listener and as its playback
        // listener.
        val viewModel = VideoSelectiveControlsType1ViewModel(this, listener, listener)
        // The animator drives the controls container together with the rewind and forward buttons.
        viewModel.controlsAnimator = ViewControlsAnimator(
            binding.controlsContainer,
            binding.rewindButton,
            binding.forwardButton
        )
        // Registers the playback, progress, fullscreen, sound-toggle and start-tracking callbacks,
        // each built from this renderer.
        viewModel.let {
            it.setPlaybackListener(VideoSelectiveControlsType1VRCreateViewHolderClosure(this))
            it.setProgressListener(VideoSelectiveControlsType1VRCreateViewHolderClosure2(this))
            it.setFullscreenAction(VideoSelectiveControlsType1VRCreateViewHolderClosure3(this))
            it.setSoundToggleListener(VideoSelectiveControlsType1VRCreateViewHolderClosure4(this))
            it.setStartTrackingListener(VideoSelectiveControlsType1VRCreateViewHolderClosure5(this))
        }
        binding.viewModel = viewModel
        val playerHelper =
            DefaultToroPlayerImplementation(binding.videoBinding.playerView, viewModel)

        val holder = VideoSelectiveControlsType1Holder(
            view = binding.root,
            videoBinding = binding,
            viewModel = viewModel,
            playerImplementation = playerHelper,
            dataBinding = binding,
            itemBinder = viewModel,
            itemView = binding.root
        )

        // Must run after the holder exists, since the closure wraps the holder to supply the
        // player order.
        playerHelper.playerOrderLambda = VideoSelectiveControlsType1VRCreateViewHolderClosure6(holder)
        return holder
    }

    /**
     * Playback listener extended with tracking hooks. Play and pause events carry the previous id
     * and state value, along with whether the change came from autoplay and whether the user
     * caused it.
     */
    interface VideoSelectiveControlsType1Listener : VideoPlaybackListener {

        fun trackPlay(
            data: BaseVideoData,
            previousId: Long,
            previousStateValue: Long,
            isAutoPlay: Boolean,
            isUserAction: Boolean
        )

        fun trackPause(
            data: BaseVideoData,
            previousId: Long,
            previousStateValue: Long,
            isAutoPlay: Boolean,
            isUserAction: Boolean
        )

        fun trackError(data: BaseVideoData)

        /**
         * Reports the new mute state and the playback position at the moment of the toggle.
         */
        fun trackSoundToggle(data: BaseVideoData, isMute: Boolean, position: Long)

        fun trackVideoLag(data: BaseVideoData, position: Long, action: String)
    }
}
