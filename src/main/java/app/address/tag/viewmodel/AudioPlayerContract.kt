package app.address.tag.viewmodel

import android.widget.SeekBar
import androidx.lifecycle.LiveData

/**
 * Extends SeekBar.OnSeekBarChangeListener, so the implementer itself receives the seek bar's drag
 * and progress callbacks.
 */
interface AudioPlayerContract : SeekBar.OnSeekBarChangeListener {
    fun getPlaybackProgress(): LiveData<Int>
    fun getBufferProgress(): LiveData<Int>
    fun getElapsedText(): LiveData<String>
    fun getDurationText(): LiveData<String>
    fun getMaxDuration(): LiveData<Int>

    /**
     * The source path must be set before play can have anything to start.
     */
    fun setAudioSource(path: String)
    fun play()
    fun pause()
    fun stopPlayback()
    fun releasePlayer()

    /** Where the player stands: 1 while playing (the button shows pause), 99 while the saved-audio note shows in place of the seek bar. */
    fun getPlayerState(): LiveData<Int>
}
