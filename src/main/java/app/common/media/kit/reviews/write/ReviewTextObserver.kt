package app.common.media.kit.reviews.write

import androidx.lifecycle.Observer
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment

/**
 * Puts the draft's review text into the editor, with the cursor at its end. Text the editor already
 * shows is left as it is, so nothing typed is replaced by the same text.
 */
class ReviewTextObserver(private val fragment: WriteReviewFragment) : Observer<String?> {

    override fun onChanged(text: String?) {
        val editText = fragment.binding?.tagEditText ?: return
        val reviewText = text.orEmpty()
        if (editText.text?.toString() == reviewText) return
        editText.setText(reviewText)
        editText.setSelection(editText.text?.length ?: 0)
    }
}
