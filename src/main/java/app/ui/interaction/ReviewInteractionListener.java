package app.ui.interaction;

import com.zomato.zdatakit.restaurantModals.Review;

/**
 * Clicks on a review row; the review listener serves as the row's plain click listener. The feed
 * that holds the rows also clears them and opens a review's detail page.
 */
public interface ReviewInteractionListener extends ClickListener {
    void clearFeed();

    void openReviewDetail(Review review);
}
