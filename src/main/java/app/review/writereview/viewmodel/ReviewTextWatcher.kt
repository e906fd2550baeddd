/*
 * TextWatcher that copies each completed edit into the view model's text and then signals the view
 * interaction; the other two hooks do nothing.
 */
package app.review.writereview.viewmodel

import android.text.Editable
import android.text.TextWatcher

class ReviewTextWatcher(private val viewModel: ReviewTextViewModel) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        viewModel.text = s.toString()
        viewModel.viewInteraction.onInputReset()
    }

}
