/*
 * Click handler for a tag's remove control that forwards the bound tag to the input layout's
 * listener, if one is set.
 */
package app.review.tagselection

import android.view.View
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import com.zomato.library.garsario.reviews.writereview.view.TagInputLayout

class TagInputClickListener(
    private val tagInput: TagInputLayout,
    private val tag: ReviewTagItemData
): View.OnClickListener {

    override fun onClick(v: View?) {
        tagInput.inputListener?.onTagRemoveClicked(tag)
    }
}
