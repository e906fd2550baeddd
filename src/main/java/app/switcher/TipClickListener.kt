/*
 * Handles clicks for a TipPillView, and the type code picks the action. Code 0 is a card tap,
 * passed to onTipCardClicked. Code 1 is the right button, which reports a typed amount through
 * onTipAmountSet and then empties the field.
 */
package app.switcher

import android.view.View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.setZTextInputData
import com.zomato.commons.helpers.NumberUtils

class TipClickListener(type: Int, owner: Any) : View.OnClickListener {
    private val type: Int
    /**
     * Must be a TipPillView: every use casts with as, so any other type throws ClassCastException.
     */
    private val owner: Any
    override fun onClick(view: View) {
        when (type) {
            0 -> (owner as TipPillView?)?.toggleListener?.onTipCardClicked((owner as TipPillView?)?.tipData)
            1 -> {
                val textField =
                    (owner as TipPillView?)?.findViewById<View>(R.id.text_input_field) as ZTextInputField?
                var enteredText =
                    textField?.inputText?.let { s -> s.trim().toString() } ?: ""
                val textfield = (owner as TipPillView?)?.tipData?.textfield
                val rightButton = textfield?.rightButton
                // An empty field whose dismiss flag was set by validateInput reports the tip data
                // with its amount unchanged.
                if (enteredText.isEmpty() && rightButton?.dismiss == true) {
                    (owner as TipPillView?)?.toggleListener?.onTipAmountSet((owner as TipPillView?)?.tipData)
                    (owner as TipPillView?)?.tipData?.textfield?.rightButton?.dismiss
                } else if (NumberUtils.isNumeric(enteredText) && NumberUtils.isValidAmount(enteredText.toDouble())) {
                    (owner as TipPillView?)?.tipData?.amount = enteredText.toDouble()
                    (owner as TipPillView?)?.toggleListener?.onTipAmountSet((owner as TipPillView?)?.tipData)
                }
                // Clear the entered amount
                ((owner as TipPillView?)?.findViewById<View>(R.id.text_input_field) as ZTextInputField?)
                    ?.let {
                    // Runs on every button click, even when the input was rejected. Emptying the
                    // field also reruns validateInput through the view's TextWatcher.
                    it.setZTextInputData(ZTextData.create(type = 24, text = ""), 0)
                }
            }
        }
    }

    init {
        this.type = type
        this.owner = owner
    }
}
