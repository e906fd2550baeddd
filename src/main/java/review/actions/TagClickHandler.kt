/*
 * Forwards a tag click to the listener as a category selection for the stored review and
 * categoryId, and ignores the clicked tag.
 */
package review.actions

import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag
import review.listeners.ReviewCategoryListener
import review.viewmodels.TagPillViewModel

class TagClickHandler(private val listener: ReviewCategoryListener?, val review: Review?, val categoryId: String?) :
        TagPillViewModel.TagClickListener {

    override fun onTagClick(tag: ReviewTag) {
        listener?.onReviewCategorySelected(review, categoryId)
    }
}
