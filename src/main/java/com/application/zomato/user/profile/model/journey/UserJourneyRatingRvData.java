/*
 * Rating row data for the user journey: a rating item with a restaurant-only header that always
 * shows its feed-type label, which it inherits from the parent unchanged.
 */
package com.application.zomato.user.profile.model.journey;

import com.application.zomato.data.NewsFeed;
import com.application.zomato.user.profile.model.FeedRatingItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public class UserJourneyRatingRvData extends FeedRatingItemRvData {

    public UserJourneyRatingRvData(NewsFeed feed, int sectionType) {
        super(feed, sectionType, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }

    @Override
    public boolean shouldShowFeedType() {
        return true;
    }
}
