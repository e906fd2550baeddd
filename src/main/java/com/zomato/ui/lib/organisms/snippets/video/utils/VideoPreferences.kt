package com.zomato.ui.lib.organisms.snippets.video.utils

import app.core.state.AppBridgeHolder
import java.util.Observable
import java.util.Observer

class VideoPreferences : Observable() {

    object InstanceHolder {
        val instance = VideoPreferences()
    }

    companion object {
        val instance by lazy { InstanceHolder.instance }
        var isSoundEnabled: Boolean
            @JvmName("readSoundEnabled") get() {
                val isSoundEnabled: Boolean? =
                    AppBridgeHolder.bridge?.getFlag("VIDEO_SOUND_ENABLED", false)
                // Throws if no bridge is set, because the safe call then gives null.
                return isSoundEnabled!!
            }
            @JvmName("writeSoundEnabled") set(soundEnabled) {
                AppBridgeHolder.bridge?.setFlag("VIDEO_SOUND_ENABLED", soundEnabled)
                instance.setChanged()
                instance.notifyObservers(SoundChangeEvent(soundEnabled))
            }

        /** The flag in the call form that most callers use. */
        fun isSoundEnabled(): Boolean = isSoundEnabled

        fun setSoundEnabled(soundEnabled: Boolean) {
            isSoundEnabled = soundEnabled
        }

        private var autoplay = true

        /** Whether videos may start on their own; a full-screen player turns it back on when done. */
        fun isAutoplayEnabled(): Boolean = autoplay

        fun setAutoplayEnabled(enabled: Boolean) {
            autoplay = enabled
        }

        /** Marks the preferences changed, so the next notifyObservers reaches every observer. */
        fun notifyChanged(preferences: VideoPreferences) = preferences.setChanged()
    }

    interface SoundListener : Observer {
        fun onSoundPreferenceChanged()
    }

    class Placeholder

    class SoundChangeEvent(val soundEnabled: Boolean)

    // Only sound listeners may observe these preferences.
    override fun addObserver(o: Observer?) {
        /**
         * Any other observer type is rejected here, so notifyObservers only reaches SoundListener
         * instances.
         */
        if (o !is SoundListener) {
            throw IllegalArgumentException()
        }
        super.addObserver(o)
    }

}
