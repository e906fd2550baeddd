package com.zomato.commons.common

import android.media.AudioManager
import android.media.ToneGenerator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Plays the short pull-to-refresh sound while a list refreshes. The tone is made on the
 * notification stream when a refresh starts, stopped when the refresh ends or the screen pauses,
 * and released when the screen that registered the helper is destroyed.
 */
class PullToRefreshAudioHelperImpl : LifecycleObserver {

    private var toneGenerator: ToneGenerator? = null

    /** Ties the helper to a screen's lifecycle, so the tone is stopped and released with it. */
    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun bindLifecycle(lifecycle: Lifecycle) = registerLifecycle(lifecycle)

    fun attachLifecycle(lifecycle: Lifecycle) = registerLifecycle(lifecycle)

    fun subscribe(lifecycle: Lifecycle) = registerLifecycle(lifecycle)

    /** Starts the refresh sound; a device that cannot make the tone stays silent. */
    fun refresh() {
        val generator = toneGenerator ?: try {
            ToneGenerator(AudioManager.STREAM_NOTIFICATION, VOLUME).also { toneGenerator = it }
        } catch (e: RuntimeException) {
            null
        }
        generator?.startTone(ToneGenerator.TONE_PROP_BEEP, DURATION_MS)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopAudio() {
        toneGenerator?.stopTone()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        toneGenerator?.release()
        toneGenerator = null
    }

    companion object {
        private const val VOLUME = 60
        private const val DURATION_MS = 150
    }
}
