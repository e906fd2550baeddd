/*
 * Toggles an AudioFab's playback on tap, logging the tap before asking its view model to play or
 * pause.
 */
package app.menucart.listeners

import android.view.View
import com.library.zomato.ordering.menucart.views.AudioFab

class AudioFabClickListener(val audioFab: AudioFab) : View.OnClickListener {
    override fun onClick(view: View) {
        // States -1 and 0 both play and 1 pauses; any other state ignores the tap.
        when (audioFab.currentState) {
            -1, 0 -> {
                audioFab.trackTap("play")
                audioFab.viewModel?.play()
            }
            1 -> {
                audioFab.trackTap("pause")
                audioFab.viewModel?.pause()
            }
        }
    }
}
