/*
 * Shows a free-text review box inside a journey row. bindData copies the snippet's font, hint,
 * padding and optional length filter onto the input. A text watcher, set once in init, writes each
 * edit back into the bound snippet data and passes the text to the listener. It then marks the
 * field in error when isInputValid fails and refreshes a "count/limit" label. bindData must have
 * stored the current item before typing starts. If no item is bound, the listener still gets the
 * text, but the field is flagged invalid and no count is shown.
 */
package app.feedback.rate.holder

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZTextInputField

class FeedbackReviewInputViewHolder(view: View, val listener: TextChangeListener? = null) :
        JourneyViewHolder(view) {
    val inputField: ZTextInputField? = view.findViewById(R.id.inputLayout)
    val charCountView: ZTextView? = view.findViewById(R.id.charCountTv)
    /**
     * Read once in init, so every bind uses the same radius for all four corners.
     */
    val cornerRadius: Float
    var snippetData: FeedbackReviewInputSnippetData? = null

    init {
        cornerRadius = view.resources.getDimension(com.zomato.ui.lib.R.dimen.sushi_corner_radius)

        inputField?.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                val editValue = s.toString()
                // The text is stored before the validity check because isInputValid reads
                // snippetData.text rather than the editable.
                snippetData?.text = editValue
                listener?.onTextChanged2(editValue)

                if (!isInputValid()) {
                    inputField?.error = "\u200b" // ZWSP char to show error layout
                } else {
                    inputField?.error = ""
                }
                snippetData?.let {
                    // Int.MIN_VALUE marks that there is no maximum, and the limit then falls back
                    // to minCharLimit. For example, with maxCharLength 500 and 120 typed
                    // characters, the label reads "120/500". With no maximum and minCharLimit 10,
                    // three characters show "3/10" and eleven clear the label.
                    val charLimit = if (it.maxCharLength != Int.MIN_VALUE) {
                        it.maxCharLength
                    } else {
                        it.minCharLimit
                    }

                    val charCount = editValue.length

                    // The label is cleared when the text is empty or longer than the limit.
                    if (charCount > 0 && charCount <= charLimit) {
                        charCountView?.text = "$charCount/$charLimit"
                    } else {
                        charCountView?.text = ""
                    }
                }
            }
        })
    }

    fun bindData(data: FeedbackReviewInputSnippetData) {
        snippetData = data
        super.bind(data)
        // INVISIBLE rather than GONE keeps the line's space in the layout when it is hidden.
        topLine?.visibility = if (data.journeyConfig?.showTopLine == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        bottomLine?.visibility = if (data.journeyConfig?.showBottomLine == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        inputField?.setZTextViewType(data.etFontSize)
        inputField?.setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        inputField?.editText?.let {
            it.setPadding(
                    it.paddingStart,
                    it.paddingTop,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    it.paddingBottom
            )
            it.hint = data.placeHolderText + "\n"
            it.gravity = Gravity.START or Gravity.TOP
            // With a maximum, LengthFilter stops input beyond it. Without one, the filters are
            // replaced by an empty array, so a recycled holder drops the limit left by an earlier
            // item.
            val maxCharLength: Int? = if (data.maxCharLength != Int.MIN_VALUE)
                data.maxCharLength
            else
                null
            maxCharLength?.let { length ->
                it.filters = arrayOf(InputFilter.LengthFilter(length))

            } ?: kotlin.run {
                it.filters = arrayOf<InputFilter>()
            }
        }

    }

    interface TextChangeListener {
        fun onTextChanged2(text: String)
    }

    /**
     * With a maximum, the text is valid only when it is non-empty and within the maximum. Without
     * one, empty text is valid, and otherwise it needs at least minCharLimit characters. For
     * example, with minCharLimit 10, "great" (5) is invalid and "" is valid. The result is false
     * when nothing is bound.
     */
    fun isInputValid(): Boolean {
        val text = snippetData?.text ?: return false
        return if (snippetData?.maxCharLength != Int.MIN_VALUE) {
            text.isNotEmpty() && text.length <= snippetData?.maxCharLength!!
        } else {
            text.isEmpty() || text.length >= snippetData?.minCharLimit!!
        }
    }
}
