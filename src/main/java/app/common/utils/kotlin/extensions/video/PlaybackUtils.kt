package app.common.utils.kotlin.extensions.video

import com.google.android.exoplayer2.C
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

/** Playback helpers that the video view models share. */
object PlaybackUtils {

    /** Plays or pauses the model's video; the data keeps whether it plays. */
    @JvmStatic
    fun setPlaying(vm: BaseVideoVM, playing: Boolean) {
        vm.data?.isPaused = !playing
        if (playing) vm.playVideo() else vm.pauseVideo()
    }

    /** A position or duration that the player actually reported (not unset, not negative). */
    @JvmStatic
    fun isValidTime(timeMs: Long): Boolean = timeMs != C.TIME_UNSET && timeMs >= 0
}
