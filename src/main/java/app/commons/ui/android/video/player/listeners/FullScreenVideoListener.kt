package app.commons.ui.android.video.player.listeners

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

/**
 * A screen that plays a video full screen from where its inline player stopped.
 */
interface FullScreenVideoListener {
    fun onFullScreenClicked3(data: BaseVideoData, playbackInfo: PlaybackInfo)
}
