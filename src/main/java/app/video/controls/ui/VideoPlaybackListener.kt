/*
 * A host-side listener for playback end, which returns a Boolean, and for fullscreen clicks that
 * carry the video data and its PlaybackInfo.
 */
package app.video.controls.ui

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

interface VideoPlaybackListener {
    fun videoPlaybackEnded(): Boolean
    fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo)
}
