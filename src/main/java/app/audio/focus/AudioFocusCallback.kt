/*
 * Receives audio focus events: a gain, or a loss flagged as transient or permanent.
 */
package app.audio.focus

interface AudioFocusCallback {
    fun onFocusLost(isTransient: Boolean)
    fun onFocusGained()
}
