/*
 * Routes a click on a review tag pill for its owner view model. Every click first reports a toggle
 * with the tag id, snippet type and trending flag, and then exactly one follow-up happens at most.
 */
package app.restaurant.detail

import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.zomato.zdatakit.restaurantModals.ClickActionData
import com.zomato.zdatakit.restaurantModals.ReviewTag
import review.viewmodels.TagPillViewModel

/**
 * ReviewTagClickHandler
 * Handles click events for the review tag pill.
 */
class ReviewTagClickHandler(
      val owner: ReviewTagsPillViewModel
): TagPillViewModel.TagClickListener {

    override fun onTagClick(tagData: ReviewTag) {
        owner.listener?.onTagToggled(
            tagData.tagId?.toString(),
            owner.data?.snippetType,
            owner.data?.isTrendingTag
        )

        // A tag with a post key is handed to onTagSelected and stops here. Otherwise the click
        // action type decides: deeplink passes its URL to onTagCleared, show_all_tags expands the
        // owner's data and refreshes its views, and any other type does nothing.
        if (tagData.postKey != null) {
            owner.listener?.onTagSelected(tagData)
            return
        }

        when (tagData.clickAction?.type) {
            "deeplink" -> owner.listener?.onTagCleared(tagData.clickAction?.deeplink?.url)
            "show_all_tags" -> {
                owner.data?.isExpanded = true
                owner.notifyChange()
            }
        }
    }
}
