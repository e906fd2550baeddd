package app.common.utils.helpers.video.playback

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import java.lang.ref.WeakReference

/**
 * Keeps the video of a list that plays now, so that one video plays at a time: when another starts,
 * the one before pauses, unless the caller lets both play.
 */
object ListUtils {

    private var playing: WeakReference<BaseVideoVM>? = null

    @JvmStatic
    fun updatePlayState(vm: BaseVideoVM, isPlaying: Boolean, keepOthersPlaying: Boolean) {
        val current = playing?.get()
        if (isPlaying) {
            if (!keepOthersPlaying && current != null && current !== vm && current.data?.isPlaying == true) {
                current.pauseVideo()
            }
            playing = WeakReference(vm)
        } else if (current === vm) {
            playing = null
        }
    }
}
