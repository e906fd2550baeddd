/*
 * Passes taps on a review's tags and on its category in the review text to the holder's
 * interaction listener, along with the review row's data. Each callback reads the listener from
 * the holder at tap time, so a listener set after binding still receives the taps.
 */
package app.client.main.user.profile.viewholder;

import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

import review.listeners.ReviewCategoryListener;
import app.list.item.LegacyItem;
import app.user.profile.feed.ReviewItemViewModel;

public class ReviewActionListener implements ReviewCategoryListener {
    public final ReviewItemViewHolder holder;
    public final FeedReviewItemRvData reviewData;

    public ReviewActionListener(ReviewItemViewHolder holder, FeedReviewItemRvData reviewData) {
        this.holder = holder;
        this.reviewData = reviewData;
    }

    @Override
    public void onTagClick(ReviewTag tag) {
        // A tap is dropped unless the listener implements ReviewItemListener, and a tag is
        // reported together with the bound review's restaurant id.
        LegacyItem listener = holder.interactionListener;
        if (listener instanceof ReviewItemViewModel.ReviewItemListener) {
            ((ReviewItemViewModel.ReviewItemListener) listener).onTagSelected(reviewData.review.getRestaurant().getId(), tag);
        }
    }

    @Override 
    public void onReviewCategorySelected(Review review, String uid) {
        LegacyItem listener = holder.interactionListener;
        if (listener instanceof ReviewItemViewModel.ReviewItemListener) {
            ((ReviewItemViewModel.ReviewItemListener) listener).onReviewIndexSelected(review.getReviewId());
        }
    }
}
