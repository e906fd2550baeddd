/*
 * Click handler that passes its bound tag to the clickable tag layout's tagListener; nothing
 * happens while that listener is null.
 */
package app.review.tagselection

import android.view.View
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import com.zomato.library.garsario.reviews.writereview.view.ClickableTagsLayout

class TagLayoutClickListener(
    private val tagLayout: ClickableTagsLayout,
    private val tagData: ReviewTagItemData) : View.OnClickListener  {

    override fun onClick(v: View?) {
        tagLayout.tagListener?.onTagClicked(tagData)
    }
}
