/*
 * Validates the row's input when submit is tapped. Empty input does nothing; otherwise the text is
 * matched against the option's regex with find, so a partial match is enough: a regex of \d{4}
 * accepts "ab1234". A match clears the error and calls the listener; a miss sets the error flag
 * and shows the error container.
 */
package payments.expandableoption.view

import android.text.Editable
import android.text.TextUtils
import android.view.View
import java.util.regex.Pattern
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

internal class SubmitClickListener(
    private val holder: ExpandableOptionViewHolder,
    private val option: ExpandablePaymentOption,
    private val listener: ExpandableOptionViewHolder.OptionSubmitListener?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        var inputText: Editable? = holder.getInputEditText().text
        val isInputEmpty = TextUtils.isEmpty(holder.getInputEditText().text)
        if (isInputEmpty) {
            inputText = null
        }

        inputText?.let {
            // Without a regex the input never counts as valid
            val regex = option.regex
            val isValid = regex != null && Pattern.compile(regex).matcher(it.toString()).find()

            if (isValid) {
                option.showErrorMessage = false
                holder.errorContainer.value.visibility = View.GONE
                listener?.onSubmit(option)
            } else {
                option.showErrorMessage = true
                holder.errorContainer.value.visibility = View.VISIBLE
            }
        }
    }

}
