/*
 * Extends InputTextViewHolder with a text watcher that copies each text change into both the bound
 * ZInputTypeData and the separate inputData field. It calls the interaction once the text reaches
 * the input's maxLength. inputData is set from outside; while it is null, text still reaches data
 * but no callback fires.
 */
package app.edition.snippet.imagetext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.switcher.InputTextViewHolder
import com.zomato.library.edition.form.models.EditionZAPIDataInputTypeData
import com.zomato.ui.lib.data.inputtext.ZInputTypeData

class EditionInputViewHolder2(itemView: View, val interaction: EditionInputInteraction) :
    InputTextViewHolder(itemView) {

    interface EditionInputInteraction {
        fun onMaxLengthReached(data: EditionZAPIDataInputTypeData, position: Int)
    }

    var inputData: EditionZAPIDataInputTypeData? = null

    override fun createTextWatcher(data: ZInputTypeData): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let { character ->
                    val strValue = character.toString()
                    inputData?.text = strValue
                    data.text = strValue
                    // The check runs on every change. With maxLength 10, each edit leaving 10 or
                    // more characters calls onMaxLengthReached again, not just the first. A null
                    // maxLength skips the check.
                    data.inputTextData?.maxLength?.let { maxLength ->
                        if (strValue.length >= maxLength) {
                            // adapterPosition is read at change time and can be
                            // RecyclerView.NO_POSITION if the holder is no longer bound.
                            inputData?.let { interaction.onMaxLengthReached(it, adapterPosition) }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
    }
}
