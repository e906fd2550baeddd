/*
 * Video row holder that implements PlayerCallback by handing its calls to a
 * DefaultToroPlayerImplementation built on the binding's player view and the holder's view model.
 * The factory inflates the selective-controls layout and builds a VideoSelectiveControlsType1VM,
 * then installs five listener closures on it. After setting the view model on the binding, it sets
 * the player order lambda on the finished holder. The class is open, and the nested
 * VideoTrackingListener adds tracking callbacks for lag, play, pause, errors and sound toggles to
 * VideoPlaybackListener.
 */
package app.editorial.review.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVanVideo
import com.application.zomato.newRestaurant.evdaVan.viewHolder.EvdaVanVideoVHCompanionGetClosure
import com.application.zomato.newRestaurant.evdaVan.viewHolder.EvdaVanVideoVHCompanionGetClosure2
import com.application.zomato.newRestaurant.evdaVan.viewHolder.EvdaVanVideoVHCompanionGetClosure3
import com.application.zomato.newRestaurant.evdaVan.viewHolder.EvdaVanVideoVHCompanionGetClosure4
import com.application.zomato.newRestaurant.evdaVan.viewHolder.EvdaVanVideoVHCompanionGetClosure5
import com.application.zomato.newRestaurant.evdaVan.viewHolder.EvdaVanVideoVHCompanionGetClosure6x1
import com.zomato.ui.lib.R
import app.ui.binding.VideoControlsLayoutBinding
import ui.rv.snap.BaseViewHolder
import app.video.controls.ui.VideoPlaybackListener
import app.video.toro.player.PlayerCallback
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoSelectiveControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation

open class EvdaVanVideoHolder(
    binding: VideoControlsLayoutBinding,
    viewModel: VideoAllControlsType1VM,
    val exoToroPlayerImpl: DefaultToroPlayerImplementation = DefaultToroPlayerImplementation(
        binding.videoBinding.playerView,
        viewModel
    )
) : BaseViewHolder<EvdaVanVideo, VideoAllControlsType1VM>(binding, viewModel),
    PlayerCallback {

    /**
     * Apart from onDetach, each PlayerCallback override below forwards unchanged to
     * exoToroPlayerImpl, so playback state and behaviour live there rather than in the holder.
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

    /**
     * This is the PlayerCallback overload taking a container, separate from BaseViewHolder's bind
     * for item data.
     */
    override fun bind(container: Container, playbackInfo: PlaybackInfo?) {
        exoToroPlayerImpl.bind(container, playbackInfo)
    }

    override fun onUnbind(container: Container) {
        exoToroPlayerImpl.onUnbind(container)
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo =
        exoToroPlayerImpl.getCurrentPlaybackInfo()


    /**
     * Because it extends VideoPlaybackListener, the single object passed to create serves both as
     * the view model's constructor listener and as the argument of every listener closure.
     */
    interface VideoTrackingListener : VideoPlaybackListener {

        fun trackVideoLag(data: BaseVideoData, lagTime: Long, lagType: String)

        fun trackPlay(
            data: BaseVideoData,
            playHead: Long,
            totalDuration: Long,
            isMute: Boolean,
            isAutoPlay: Boolean
        )

        fun trackPause(
            data: BaseVideoData,
            playHead: Long,
            totalDuration: Long,
            isMute: Boolean,
            isAutoPlay: Boolean
        )

        fun trackError(data: BaseVideoData)

        fun trackSoundToggle(data: BaseVideoData, makeSilent: Boolean, playHeadTime: Long)
    }

    companion object FACTORY {
        /**
         * Inflates the selective-controls video layout with a view model whose play, pause, error,
         * sound and lag events reach the tracking listener (none when it is null); the player is
         * ordered by the holder's adapter position.
         */
        fun create(parent: ViewGroup, listener: VideoTrackingListener?): EvdaVanVideoHolder {
            val binding = DataBindingUtil.inflate<VideoControlsLayoutBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_video_selective_controls_type1, parent, false
            )
            // Each closure captures the same listener, which may be null, and all five are
            // installed before the view model is set on the binding.
            val viewModel = VideoSelectiveControlsType1VM(binding, null, listener).apply {
                setPlaybackListener(EvdaVanVideoVHCompanionGetClosure(listener))
                setProgressListener(EvdaVanVideoVHCompanionGetClosure2(listener))
                setFullscreenAction(EvdaVanVideoVHCompanionGetClosure3(listener))
                setSoundToggleListener(EvdaVanVideoVHCompanionGetClosure4(listener))
                setStartTrackingListener(EvdaVanVideoVHCompanionGetClosure5(listener))
            }
            binding.setViewModel(viewModel)
            // The order lambda is given the holder itself, so it can only be assigned after
            // construction, inside apply on the new instance.
            return EvdaVanVideoHolder(binding, viewModel).apply {
                exoToroPlayerImpl.playerOrderLambda = EvdaVanVideoVHCompanionGetClosure6x1(this)
            }
        }
    }
}
