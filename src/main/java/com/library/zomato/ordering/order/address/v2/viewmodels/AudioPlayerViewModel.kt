/*
 * Wraps one MediaPlayer for playing an audio file and publishes its state through LiveData for a
 * seek-bar UI. setAudioSource must run first: it resets the player, prepares the file
 * asynchronously and, once prepared, publishes the length in milliseconds and sets prepared.
 * releasePlayer then toggles between play, which starts a once-a-second ticker on seekbarHandler,
 * and pause. The ticker and the completion, stop and clear paths share seekbarHandler and empty
 * its queue before changing the player.
 */
package com.library.zomato.ordering.order.address.v2.viewmodels

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.widget.SeekBar
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.library.zomato.ordering.R

import app.address.tag.viewmodel.AudioPlayerContract
import app.analytics5.SingleLiveEvent
import app.utils.ResourceHelper
import app.common.lib.formatting.ActivityUtils

import kotlin.math.ceil

open class AudioPlayerViewModel : ViewModel(), AudioPlayerContract {

    /**
     * Set true only by the prepared listener when the length is known; releasePlayer refuses to
     * play until then.
     */
    var prepared: Boolean = false
    var currentFilePath: String? = null

    override fun getPlaybackProgress(): LiveData<Int> = playbackState

    override fun getMaxDuration(): LiveData<Int> = duration

    override fun getElapsedText(): LiveData<String> = timeLabel

    override fun getDurationText(): LiveData<String> = selectedFilePath

    override fun getBufferProgress(): LiveData<Int> = progress

    /** 1 while playing, 0 when paused, -1 once stopped. */
    override fun getPlayerState(): LiveData<Int> = playbackState

    /**
     * Also holds 99 for up to two seconds after setAudioSource, until its delayed reset or any
     * call that clears seekbarHandler.
     */
    val playbackState = MutableLiveData<Int>()
    val progress = MutableLiveData<Int>()
    val duration = MutableLiveData<Int>()
    val timeLabel = MutableLiveData<String>()
    val selectedFilePath = SingleLiveEvent<String>()

    init {
        progress.value = 0
        playbackState.value = -1
        timeLabel.value = ResourceHelper.getString(R.string.time_0000)
    }

    var mediaPlayer = MediaPlayer()

    /**
     * Handler() binds to the Looper of the thread that first reads this property, so all posted
     * runnables run on that thread.
     */
    val seekbarHandler: Handler by lazy {
        Handler()
    }

    init {
        mediaPlayer.setAudioAttributes(AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
            .build())
    }

    override fun setAudioSource(filePath: String) {
        // The recorded address audio is always reloaded; other files only when the path changes
        if (filePath.contains("/address_audio.aac") || filePath != currentFilePath) {
            currentFilePath = filePath
            // reset returns the player to the idle state, the only state in which setDataSource is
            // allowed.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(filePath)
            mediaPlayer.prepareAsync()
            mediaPlayer.setOnPreparedListener {
                val duration = mediaPlayer.duration
                // MediaPlayer reports -1 when the length is unknown; then prepared is left as it
                // was and nothing is published.
                if (duration == -1)
                    return@setOnPreparedListener

                progress.value = 0
                this.duration.value = duration
                // Milliseconds are rounded up to whole seconds: 4200 ms gives ceil(4.2) = 5.
                timeLabel.value = ActivityUtils.formatTime(ceil(duration / 1000.0).toLong())
                prepared = true
            }
            mediaPlayer.setOnCompletionListener {
                val duration = mediaPlayer.duration
                seekbarHandler.removeCallbacksAndMessages(null)
                if (duration != -1)
                    timeLabel.value = ActivityUtils.formatTime(ceil(duration / 1000.0).toLong())
                progress.value = 0
                playbackState.value = -1
            }
            playbackState.value = 99

            // Cancelled by any later call that clears seekbarHandler, such as play within the two
            // seconds.
            seekbarHandler.postDelayed(object : Runnable {

                override fun run() {
                    playbackState.value = -1
                }
            }, 2000)
        }
    }

    override fun onProgressChanged(bar: SeekBar?, progressValue: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        bar ?: return
        val value = bar.progress
        // The bar's value is used as milliseconds, since its max and progress are fed from the
        // player's duration and position.
        mediaPlayer.seekTo(value)
    }

    override fun onCleared() {
        super.onCleared()
        // Cleared before release so the ticker cannot query a released player.
        seekbarHandler.removeCallbacksAndMessages(null)
        mediaPlayer.apply {
            stop()
            release()
        }
    }

    override fun pause() {
        if (mediaPlayer.isPlaying) {
            seekbarHandler.removeCallbacksAndMessages(null)
            playbackState.value = 0
            mediaPlayer.pause()
        }
    }

    override fun play() {
        seekbarHandler.removeCallbacksAndMessages(null)
        mediaPlayer.start()
        playbackState.value = 1
        seekbarHandler.post(object : Runnable {
            override fun run() {
                val progressTemp = mediaPlayer.currentPosition
                progress.value = progressTemp
                timeLabel.value = ActivityUtils.formatTime(ceil(progressTemp / 1000.0).toLong())
                // Reposts itself every 1000 ms until the queue is cleared; a position of 1500 ms
                // shows ceil(1.5) = 2 seconds.
                seekbarHandler.postDelayed(this, 1000)
            }
        })
    }

    override fun stopPlayback() {
        seekbarHandler.removeCallbacksAndMessages(null)
        mediaPlayer.reset()
        progress.value = 0
        playbackState.value = -1
        timeLabel.value = ResourceHelper.getString(R.string.time_0000)
        selectedFilePath.value = null
    }

    override fun releasePlayer() {
        if (!prepared)
            // Toast.show returns Unit, so this shows the error and leaves releasePlayer without
            // touching the player.
            return Toast.makeText(ResourceHelper.context, R.string.error_try_again, Toast.LENGTH_LONG).show()

        if (mediaPlayer.isPlaying) {
            pause()
        } else {
            play()
        }
    }

    companion object
}
