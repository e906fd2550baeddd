package unnamed

import android.view.View
import app.address.tag.viewmodel.AudioPlayerContract
import app.address.ui.delegate.LocationAudioAdapter

/**
 * The voice note's two player buttons: [kind] 0 plays the recording (not while one is being
 * recorded), 1 stops the playback.
 */
class PlaybackControlClickListener(
    private val kind: Int,
    private val player: AudioPlayerContract,
    private val interaction: LocationAudioAdapter.AudioInteraction?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> if (interaction?.isRecording() != true) player.play()
            1 -> player.stopPlayback()
        }
    }
}
