package app.audio.focus

import android.content.Context
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener

/**
 * The listener is a nullable var and may be swapped or cleared later. When it is null, focus
 * changes are dropped.
 */
class AudioFocusHandler(context: Context, var listener: AudioFocusCallback?) : OnAudioFocusChangeListener {

        /**
         * The application context is used, so the manager does not hold on to a shorter-lived
         * context passed in.
         */
        val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        /**
         * Gain and transient gain both map to onFocusGained. Transient loss, with or without
         * ducking, maps to onFocusLost(true). Every other value, including permanent loss, maps to
         * onFocusLost(false).
         */
        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> listener?.onFocusGained()

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> listener?.onFocusLost(true)
                else -> listener?.onFocusLost(false)
            }
        }

}
