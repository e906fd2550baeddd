/*
 * Review row data for the user journey, built from either a news feed or a single review, always
 * with a restaurant-only header and a visible feed-type label; the blog item extends it and
 * overrides its feed type and view type.
 */
package com.application.zomato.user.profile.model.journey;

import com.application.zomato.data.NewsFeed;
import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.Review;

public class UserJourneyReviewItemRvData extends FeedReviewItemRvData {

    public UserJourneyReviewItemRvData(NewsFeed feed) {
        super(feed, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }

    public UserJourneyReviewItemRvData(Review review) {
        super(review, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }

    @Override
    public boolean shouldShowFeedType() {
        return true;
    }
}
