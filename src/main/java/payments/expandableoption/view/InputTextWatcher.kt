/*
 * Keeps the bound option in step with the input field: after each edit the full text becomes the
 * option's inputText, and the error is cleared both on the option and by hiding the error
 * container. The two earlier callbacks do nothing.
 */
package payments.expandableoption.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

internal class InputTextWatcher(
    private val holder: ExpandableOptionViewHolder,
    private val option: ExpandablePaymentOption
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        option.inputText = s.toString()
        option.showErrorMessage = false
        holder.errorContainer.value.visibility = View.GONE
    }

}
