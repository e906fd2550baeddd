/*
 * Binds one video row: setItem stores the video data and loads its video into embedded controls,
 * which take this view model as playback listener and send full-screen requests back through it.
 */
package app.restaurant.detail

import com.application.zomato.newRestaurant.models.ResEvdaVanVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import app.video.controls.VideoControlsViewModel
import app.video.controls.ui.VideoPlaybackListener
import ui.rv.snap.BaseViewModel

class VideoViewModel(private val listener: FullScreenListener?) : BaseViewModel<Any>(), VideoPlaybackListener {

    @JvmField
    var data: ResEvdaVanVideoData? = null

    @JvmField
    var videoPlayer: VideoControlsViewModel = object : VideoControlsViewModel(this) {
        private var playerPosition:Int = 0

        override fun getPlayerPosition(): Int {
            return playerPosition
        }

        override fun setPlayerPosition(position: Int) {
            playerPosition = position
        }
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        // Sends this row's stored data, not the data argument, along with the playback state.
        listener?.onFullScreenRequested(this.data, playbackInfo)
    }

    override fun setItem(item_T: Any) {
        data = item_T as ResEvdaVanVideoData
        // Without video data the player keeps whatever item it had before.
        data?.videoData?.let {
            videoPlayer.setItem(VideoSelectiveControlsType1Data(it))
        }
        notifyChange()
    }

    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    interface FullScreenListener {
        fun onFullScreenRequested(data: ResEvdaVanVideoData?, playbackInfo: PlaybackInfo)
    }
}
