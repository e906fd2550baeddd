package app.video.toro.player

import android.view.View
import app.video.toro.selector.Playable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

/**
 * A video item of a list that a container plays: it binds to the container with where to resume,
 * plays and pauses when the container picks it, and keeps its position between binds. The
 * container reaches it as a [Playable]; those calls are answered through the item's own members.
 */
interface PlayerCallback : Playable {

    fun getVideoData(): BaseVideoData?

    /** The item's view left the window. */
    fun onDetach()

    /** The item's view is recycled for another item. */
    fun onRecycle()

    /** Whether enough of the view shows for it to play. */
    fun isVisibleEnough(): Boolean

    /** Its place among the container's players; lower plays first. */
    fun getOrder(): Int

    fun bind(container: Container, playbackInfo: PlaybackInfo?)

    fun onUnbind(container: Container)

    /** Keeps where to resume, for the next bind. */
    fun setPlaybackInfo(playbackInfo: PlaybackInfo)

    fun getCurrentPlaybackInfo(): PlaybackInfo

    override fun getView(): View

    override fun getPlayerOrder(): Int = getOrder()

    /** An item with a video to show can be played. */
    override fun isReady(): Boolean = getVideoData() != null

    @Deprecated("bind with the playback info to resume from")
    override fun bind(container: Container) = bind(container, null)

    override fun prepare(container: Container, playbackInfo: PlaybackInfo?) = bind(container, playbackInfo)

    override fun getPlaybackInfo(): PlaybackInfo = getCurrentPlaybackInfo()
}
