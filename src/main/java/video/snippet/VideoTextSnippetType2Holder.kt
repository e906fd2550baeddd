package video.snippet

import android.view.View
import app.rv.holders.DelegatingViewHolder
import app.ui.animation.DataReceiver
import app.video.playback.PlayerCallback
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

/**
 * This class is responsible to provide the holder which will be binded to the [VideoTextSnippetType2Renderer]
 *
 * @param type : the snippet view
 * @param playerImplementation : the player implementation the playback calls are forwarded to
 * @param view : This is the main layout to be attached to the RecyclerView
 * @param dataReceiver : This will be responsible to provide the data needed
 */

class VideoTextSnippetType2Holder(
    type: ZVideoTextSnippetType2,
    private val playerImplementation: DefaultToroPlayerImplementation,
    view: View,
    dataReceiver: DataReceiver<VideoTextSnippetDataType2>
) : DelegatingViewHolder<VideoTextSnippetDataType2>(view, dataReceiver), PlayerCallback {

    /**
     * Detach hides the placeholder and leaves playback state unchanged.
     */
    override fun onDetach() {
        playerImplementation.viewModel.hidePlaceholder()
    }

    /**
     * Each callback goes to the shared player implementation, which holds all state.
     */
    override fun onRecycle() = playerImplementation.onRecycle()

    override fun isPlaying() = playerImplementation.isPlaying()

    override fun isVisibleEnough() = playerImplementation.isVisibleEnough()

    /**
     * The order comes from the provider the renderer installs after building this holder.
     */
    override fun getOrder() = playerImplementation.getOrder()

    override fun pause() = playerImplementation.pause()

    override fun play() = playerImplementation.play()

    /**
     * Frees the view model's player.
     */
    override fun release() {
        playerImplementation.viewModel.releasePlayer()
    }

    /**
     * Null when no data is bound.
     */
    override fun getVideoData(): BaseVideoData? = playerImplementation.viewModel.data

    /**
     * The container may pass null playback info, and the implementation handles the default.
     */
    override fun bind(container: Container, playbackInfo: PlaybackInfo?) =
        playerImplementation.bind(container, playbackInfo)

    override fun onUnbind(container: Container) = playerImplementation.onUnbind(container)

    /**
     * Stored for the next bind.
     */
    override fun setPlaybackInfo(playbackInfo: PlaybackInfo) {
        playerImplementation.setPlaybackInfo(playbackInfo)
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo = playerImplementation.getCurrentPlaybackInfo()

    /**
     * The player view inside the snippet, not the snippet itself.
     */
    override fun getView(): View = playerImplementation.getView()
}
