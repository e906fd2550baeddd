/*
 * Wraps a Review as a list row and tightens equality, so that a change to the author's follow
 * state or follower count marks the row as changed. getType returns 115.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.android.mvvm.models.ReviewRvData;
import com.zomato.zdatakit.restaurantModals.Review;

public class RestaurantReviewData extends ReviewRvData implements CustomRestaurantData {

    public RestaurantReviewData(Review review) {
        super(review);
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = super.equals(obj);

        // The extra checks run only when super.equals already holds. The result stays true only if
        // the review ids match and the user's followed-by-browser flag and followers count both
        // match, so follower counts of 10 and 11 for the same review make the rows unequal.
        if (isEqual) {
            RestaurantReviewData m = (RestaurantReviewData) obj;

            if (m != null && (m.getReview().getReviewId() == this.getReview().getReviewId())) {

                if ((m.getReview().getUser().getFollowedByBrowser() != this.getReview().getUser().getFollowedByBrowser()) ||
                        (m.getReview().getUser().getFollowersCount() != this.getReview().getUser().getFollowersCount())) {
                    isEqual = false;
                }
            } else {
                isEqual = false;
            }
        }

        return isEqual;
    }

    @Override
    public int getType() {
        return 115;
    }
}
