/*
 * A Playable that also receives snippet actions. Selectors read its video data, and it accepts
 * playback info updates.
 */
package app.video.feed

import app.ui.rv.snippets.SnippetActionCallbacks
import app.video.toro.selector.Playable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

interface PlayerCallback : Playable, SnippetActionCallbacks {
    fun getVideoData(): BaseVideoData?
    fun updatePlaybackInfo(playbackInfo: PlaybackInfo)
}
