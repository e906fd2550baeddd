/*
 * Reports every playback end as true. Full-screen clicks, with their playback info, go to the
 * host's page data to play, and nothing happens if there is no host or page data.
 */
package app.restaurant.detail

import app.video.controls.ui.VideoPlaybackListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

class VideoPlaybackCallback(val viewModel: RestaurantShopfrontViewModel): VideoPlaybackListener {

    override fun videoPlaybackEnded(): Boolean = true

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        viewModel.host?.getPageData()?.playVideo(data, playbackInfo)
    }
}
