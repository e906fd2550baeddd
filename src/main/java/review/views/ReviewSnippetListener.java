/*
 * Relays review-category and tag events from a review snippet to the snippet's
 * reviewTagsContainer. The container is read at call time, and nothing happens while it is null.
 */
package review.views;

import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

import review.listeners.ReviewCategoryListener;
import review.viewmodels.TagPillViewModel;

public class ReviewSnippetListener implements ReviewCategoryListener {
    public final ReviewTextSnippetForList snippet;

    public ReviewSnippetListener(ReviewTextSnippetForList snippet2) {
        this.snippet = snippet2;
    }

    @Override
    public void onReviewCategorySelected(Review review, String reviewId) {
        ReviewCategoryListener reviewCategoryListener = this.snippet.reviewTagsContainer;
        if (reviewCategoryListener != null) {
            // The review argument is not forwarded. The snippet's original review is passed
            // instead, along with the given id.
            reviewCategoryListener.onReviewCategorySelected(this.snippet.getOriginalReview(), reviewId);
        }
    }

    @Override
    public void onTagClick(ReviewTag reviewTag) {
        // The same container field serves as the tag click listener.
        TagPillViewModel.TagClickListener tagClickListener = this.snippet.reviewTagsContainer;
        if (tagClickListener != null) {
            tagClickListener.onTagClick(reviewTag);
        }
    }
}
