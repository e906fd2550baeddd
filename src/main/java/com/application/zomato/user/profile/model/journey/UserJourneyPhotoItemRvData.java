/*
 * Photo row data for the user journey, built from a feed, one photo or a photo list, always with a
 * restaurant-only header and a visible feed-type label.
 */
package com.application.zomato.user.profile.model.journey;

import com.application.zomato.data.NewsFeed;
import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.Collections;

public class UserJourneyPhotoItemRvData extends FeedPhotoItemRvData {

    public UserJourneyPhotoItemRvData(NewsFeed feed) {
        super(feed, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }

    public UserJourneyPhotoItemRvData(ZPhotoDetails photo) {
        // A null photo yields an empty list rather than a list holding null; the singleton is
        // copied into an ArrayList because the list constructor takes that type and singletonList
        // is immutable.
        this(photo == null ? new ArrayList<ZPhotoDetails>() : new ArrayList<>(Collections.singletonList(photo)));
    }

    public UserJourneyPhotoItemRvData(ArrayList<ZPhotoDetails> photos) {
        super(photos, FeedHeaderSnippet.Type.RESTAURANT_ONLY);
    }

    @Override
    public boolean shouldShowFeedType() {
        return true;
    }
}
