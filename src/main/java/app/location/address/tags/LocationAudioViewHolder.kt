/*
 * Holds nullable references to the location audio row's recording and playback views, all looked
 * up once when the holder is created. Its primary action does nothing; its secondary action stops
 * any animation running on the seek bar.
 */
package app.location.address.tags

import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.snippets.SnippetActionCallbacks
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

class LocationAudioViewHolder(view: View) : RecyclerView.ViewHolder(view), SnippetActionCallbacks {

    override fun onSecondaryAction() {
        // clearAnimation stops an animation set on the seek bar; a missing seek bar makes this a
        // no-op.
        seekBar?.clearAnimation()
    }

    override fun onPrimaryAction() {
        // Do nothing
    }

    /**
     * findViewById returns null when the layout lacks the id, which is why every reference here is
     * nullable.
     */
    val recordButton: ConstraintLayout? = view.findViewById(R.id.record_button)
    val headerView : ZTextView? = view.findViewById(R.id.location_audio_header)
    val subtitleView : ZTextView? = view.findViewById(R.id.location_audio_subtitle)
    val instructionSubtitle2 : ZTextView? = view.findViewById(R.id.location_audio_instruction_subtitle2)
    val instructionSubtitle3 : ZTextView? = view.findViewById(R.id.location_audio_instruction_subtitle3)
    val seekBar: SeekBar? = view.findViewById(R.id.audio_seekbar)
    val playerRoot: ConstraintLayout? = view.findViewById(R.id.layout_audio_player_root)
    val playButton : ZIconFontTextView? = view.findViewById(R.id.location_audio_play_button)
    val deleteButton : ZIconFontTextView? = view.findViewById(R.id.location_audio_delete_button)

    companion object

}
