/*
 * Recycler view holder for the all-controls video snippet that answers each PlayerCallback call by
 * delegating to a DefaultToroPlayerImplementation. It keeps no playback state of its own: play,
 * pause, visibility, ordering, container binding and playback info come from the helper, while
 * detach, release and the bound data go through the helper's view model. BaseViewHolder receives
 * the item view, the binding and the item binder for data binding.
 */
package video.snippet

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.binding.VideoAllControlsBinding
import app.video.playback.PlayerCallback
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder

class VideoAllControlsType1Holder(
    view: View,
    videoBinding: VideoAllControlsBinding,
    viewModel: VideoAllControlsType1ViewModel,
    private val playerImplementation: DefaultToroPlayerImplementation,
    itemView: View,
    dataBinding: ViewDataBinding?,
    itemBinder: VideoAllControlsType1VM?
) : BaseViewHolder<VideoAllControlsType1Data, VideoAllControlsType1VM>(
    itemView,
    dataBinding,
    itemBinder
), PlayerCallback {

    /**
     * On detach only the placeholder is hidden; the player is neither paused nor released here.
     */
    override fun onDetach() {
        playerImplementation.viewModel.hidePlaceholder()
    }

    override fun onRecycle() = playerImplementation.onRecycle()

    override fun isPlaying() = playerImplementation.isPlaying()

    override fun isVisibleEnough() = playerImplementation.isVisibleEnough()

    override fun getOrder() = playerImplementation.getOrder()

    override fun pause() = playerImplementation.pause()

    override fun play() = playerImplementation.play()

    /**
     * Releasing is routed to the view model's releasePlayer rather than to the helper.
     */
    override fun release() {
        playerImplementation.viewModel.releasePlayer()
    }

    /**
     * Null when the helper's view model has no data bound.
     */
    override fun getVideoData(): BaseVideoData? = playerImplementation.viewModel.data

    override fun bind(container: Container, playbackInfo: PlaybackInfo?) =
        playerImplementation.bind(container, playbackInfo)

    override fun onUnbind(container: Container) = playerImplementation.onUnbind(container)

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo) {
        playerImplementation.setPlaybackInfo(playbackInfo)
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo = playerImplementation.getCurrentPlaybackInfo()

    override fun getView(): View = playerImplementation.getView()

}
