/*
 * Builds a vertical review text input: an optional separator above an inflated text-field layout
 * bound to a ReviewTextViewModel. The model gets the caller's interaction through a private
 * forwarding adapter, while touches on the edit text call onTextFieldTapped directly with this
 * view. setData pushes ReviewTextData into the model and refreshes its bindings. The getters read
 * the typed text back out as a single wrapped tag, as a plain string, or as the data's type.
 */
package app.review.tagselection

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.photo.binding.ReviewTextBindingBase
import app.review.writereview.viewmodel.ReviewTextViewModel
import app.snippet.types.LineCounter
import app.snippet.types.MaxLinesInputFilter
import app.snippet.types.StrictControlCharInputFilter
import app.ui.animation.DataReceiver
import com.zomato.library.garsario.R
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import com.zomato.library.garsario.reviews.writereview.data.ReviewTextData
import com.zomato.ui.android.nitro.editText.ZEditTextFinal

class ReviewTextFieldView(
    context: Context,
    addSeparator: Boolean = true,
    editTextViewInteraction: EditTextViewInteraction
) : LinearLayout(context), DataReceiver<ReviewTextData> {

    private val binding: ReviewTextBindingBase
    val viewModel: ReviewTextViewModel

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        if(addSeparator){
            addView(inflater.inflate(R.layout.write_review_separator_layout,this,false))
        }
        val view = inflater.inflate(R.layout.review_textfield_item_layout,this,false)
        binding = ReviewTextBindingBase.bind(view)
        viewModel = ReviewTextViewModel(ReviewTextFieldInteractionAdapter(editTextViewInteraction))
        binding.setInputViewModel(viewModel)
        addView(view)
        // One counter instance is shared here: currentLines starts at 1, the max-lines filter
        // checks against it, and its initialLines also sets the character cap; Android runs the
        // filters in array order, each on the previous one's output.
        val lineCounter = LineCounter(150, 5).apply { currentLines = 1 }
        findViewById<ZEditTextFinal>(R.id.edit_text).viewHolder.editText.filters = arrayOf(
            StrictControlCharInputFilter,
            MaxLinesInputFilter(lineCounter),
            InputFilter.LengthFilter(lineCounter.initialLines)
        )
        findViewById<ZEditTextFinal>(R.id.edit_text).setOnTouchListener { _, _ ->
            editTextViewInteraction.onTextFieldTapped(this)
            // Returning false leaves the touch unconsumed, so the edit text still gets focus and
            // cursor placement.
            return@setOnTouchListener false
        }
    }


    override fun setData(data: ReviewTextData) {
        viewModel.run {
            reviewData = data
            // Falls back to 5 when the data has no maxLines.
            charLimit = data?.maxLines ?: 5
            notifyPropertyChanged(371)
            notifyChange()
        }
    }

    val selectedTags: ArrayList<ReviewTagItemData> get() = arrayListOf(
        ReviewTagItemData(
            -1,
            viewModel.text,
            null
        )
    )

    fun getInputText() : String = viewModel.text ?: ""

    val type: String get() = viewModel.reviewData?.type ?: ""

    private class ReviewTextFieldInteractionAdapter(
        private val interaction: EditTextViewInteraction
    ) : EditTextViewInteraction {
        override fun onTextFieldTapped(textField: ReviewTextFieldView) {
            interaction.onTextFieldTapped(textField)
        }

        override fun onInputReset() {
            interaction.onInputReset()
        }
    }

    companion object

}
