/*
 * Shows an editable instruction row in a list and keeps the bound AddInstructionData's text in
 * step with what the user types. Construction puts ParentTouchListener on the touch layer.
 * onPrimaryAction attaches this holder as the field's text watcher, and onSecondaryAction makes
 * the field read-only. After each edit, afterTextChanged sends previousText and the new text to
 * the listener, then stores the new text in instructionData if one is bound.
 */
package app.alert.popup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.snippets.SnippetActionCallbacks
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.AddInstructionData
import com.zomato.ui.lib.molecules.ZTextInputField

class AddInstructionViewHolder(itemView: View, val interaction: InstructionListener) :
    RecyclerView.ViewHolder(itemView), SnippetActionCallbacks, TextWatcher {

    var instructionData: AddInstructionData? = null
    var previousText= ""

    interface InstructionListener {
        fun onInstructionChanged(oldText: String, newText: String)
    }

    init {
        itemView.findViewById<FrameLayout>(R.id.touch_layer).setOnTouchListener(ParentTouchListener)
    }

    override fun onPrimaryAction() {
        // Edits are reported only after this call, because this is the only place the watcher is
        // attached.
        itemView.findViewById<ZTextInputField>(R.id.edit_text).setTextWatcher(this)
    }

    override fun onSecondaryAction() {
        itemView.findViewById<ZTextInputField>(R.id.edit_text).setEditable(false)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        interaction.onInstructionChanged(previousText, s.toString())
        instructionData?.instructionText = s.toString()
    }
}
