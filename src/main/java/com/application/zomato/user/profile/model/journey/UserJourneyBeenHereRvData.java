/*
 * Row data for a user-journey "been here" rating entry: it builds a rating item with a
 * restaurant-only header, always shows its feed-type label, and reports that label as BEEN_HERE.
 */
package com.application.zomato.user.profile.model.journey;

import com.application.zomato.data.NewsFeed;
import com.application.zomato.user.profile.model.FeedRatingItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;

public class UserJourneyBeenHereRvData extends FeedRatingItemRvData {

    public UserJourneyBeenHereRvData(NewsFeed feed, int sectionType) {
        super(feed, sectionType, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }

    @Override
    public boolean shouldShowFeedType() {
        return true;
    }

    @Override
    public FeedType getFeedType() {
        return FeedType.BEEN_HERE;
    }
}
