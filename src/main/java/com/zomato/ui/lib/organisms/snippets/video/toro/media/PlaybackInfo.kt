package com.zomato.ui.lib.organisms.snippets.video.toro.media

import java.io.Serializable

/**
 * Where a video's playback stands, to resume it later: the window (item) of the playlist and the
 * position within it, in milliseconds. A fresh info starts at the beginning.
 */
class PlaybackInfo @JvmOverloads constructor(
    var resumeWindow: Int = INDEX_UNSET,
    var resumePosition: Long = TIME_UNSET,
) : Serializable {

    /** Back to the beginning. */
    fun reset() {
        resumeWindow = INDEX_UNSET
        resumePosition = TIME_UNSET
    }

    override fun equals(other: Any?): Boolean =
        other is PlaybackInfo && other.resumeWindow == resumeWindow && other.resumePosition == resumePosition

    override fun hashCode(): Int = 31 * resumeWindow + resumePosition.hashCode()

    override fun toString(): String = "PlaybackInfo(window=$resumeWindow, position=$resumePosition)"

    companion object {
        const val INDEX_UNSET = -1
        const val TIME_UNSET = Long.MIN_VALUE + 1
    }
}
