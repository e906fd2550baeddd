package unnamed

import androidx.lifecycle.Observer
import app.location.address.tags.LocationAudioViewHolder

/**
 * Shows one of the voice note's numbers on its row: [kind] 0 the player's full duration as the
 * seek bar's range, 1 the elapsed seconds as the seek bar's position.
 */
class ClickableObserver(private val kind: Int, private val holder: LocationAudioViewHolder) : Observer<Int?> {

    override fun onChanged(value: Int?) {
        val seekBar = holder.seekBar ?: return
        when (kind) {
            0 -> seekBar.max = value ?: 0
            1 -> seekBar.progress = value ?: 0
        }
    }
}
