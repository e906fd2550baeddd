package review.listeners

import com.zomato.zdatakit.restaurantModals.Review
import review.viewmodels.TagPillViewModel

/**
 * A generic click handler for clicking on buttons
 * inside a review snippet
 */
interface ReviewCategoryListener : TagPillViewModel.TagClickListener {

    /**
     * Fired by the "+N" counter pill with the review and the category it was bound under.
     */
    fun onReviewCategorySelected(
            review: Review?,
            categoryId: String?
    )
}
