/*
 * Row data for a blog entry in the user journey, built from a review or a news feed through the
 * review-item parent, and always labelled with the REVIEW feed type.
 */
package com.application.zomato.user.profile.model.journey;

import com.application.zomato.data.NewsFeed;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurantModals.Review;

public class UserJourneyBlogItemRvData extends UserJourneyReviewItemRvData {

    public UserJourneyBlogItemRvData(Review review) {
        super(review);
    }

    public UserJourneyBlogItemRvData(NewsFeed feed) {
        super(feed);
    }

    @Override
    public boolean shouldShowFeedType() {
        return true;
    }

    @Override
    public FeedType getFeedType() {
        return FeedType.REVIEW;
    }

    @Override
    public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type headerType) {
        // Both arguments are ignored, so every blog item gets the same fixed view type, 4.
        return 4;
    }
}
