/*
 * Recycler view holder for the selective-controls video snippet that answers each PlayerCallback
 * call by delegating to a DefaultToroPlayerImplementation. Playback state, visibility, ordering,
 * container binding and playback info all live in the helper, while detach, release and the
 * current data are taken from the helper's view model. The data binding and item binder go to
 * BaseViewHolder for binding VideoSelectiveControlsType1Data.
 */
package video.snippet

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.binding.VideoControlsLayoutBinding
import app.video.controls.VideoControlsViewModel
import app.video.playback.PlayerCallback
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder

class VideoSelectiveControlsType1Holder(
    view: View,
    videoBinding: VideoControlsLayoutBinding,
    viewModel: VideoControlsViewModel,
    private val playerImplementation: DefaultToroPlayerImplementation,
    itemView: View,
    dataBinding: ViewDataBinding?,
    itemBinder: VideoAllControlsType1VM?
) : BaseViewHolder<VideoSelectiveControlsType1Data, VideoAllControlsType1VM>(
    itemView,
    dataBinding,
    itemBinder
), PlayerCallback {

    /**
     * Detaching hides the placeholder but leaves the player as it is.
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
     * Release goes to the view model's releasePlayer, not to the helper.
     */
    override fun release() {
        playerImplementation.viewModel.releasePlayer()
    }

    /**
     * Returns the helper view model's data, which may be null before binding.
     */
    override fun getVideoData(): BaseVideoData? = playerImplementation.viewModel.data

    override fun bind(container: Container, playbackInfo: PlaybackInfo?) =
        playerImplementation.bind(container, playbackInfo)

    override fun onUnbind(container: Container) = playerImplementation.onUnbind(container)

    /**
     * Passes the playback info to the helper; getCurrentPlaybackInfo reads it back from there.
     */
    override fun setPlaybackInfo(playbackInfo: PlaybackInfo) {
        playerImplementation.setPlaybackInfo(playbackInfo)
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo = playerImplementation.getCurrentPlaybackInfo()

    override fun getView(): View = playerImplementation.getView()

}
