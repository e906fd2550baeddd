/*
 * Card data for one user collection in a list: it passes the collection's name, description,
 * restaurant count and image to HomeSmallCardData and keeps the collection for later lookup. It
 * sends one collection_impression event the first time an impression is tracked, after which
 * shouldTrack returns false.
 */
package com.application.zomato.collections;

import com.application.zomato.data.UserCollection;
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.list.item.Typed;
import app.ui.rv.data.ImpressionTrackable;

public class NitroCollectionCardData extends HomeSmallCardData implements Typed, ImpressionTrackable {

    private UserCollection userCollection;
    private boolean isTracked = false;
    private int position;

    /**
     * Reads the collection's fields straight away, so the collection must not be null.
     */
    public NitroCollectionCardData(UserCollection collection) {
        super(collection.getCollectionName(),
                collection.getCollectionDescription(),
                collection.getNumberOfRestaurants(),
                collection.getImageUrl(), "", "", 1);
        userCollection = collection;
    }

    public NitroCollectionCardData(final UserCollection data, final int position) {
        this(data);
        this.position = position;
    }

    @Override
    public int getType() {
        // Fixed list item type 1 for every card of this class.
        return 1;
    }

    public int getPosition()
    {
        return position;
    }

    public UserCollection getUserCollection() {
        return userCollection;
    }

    @Override
    public boolean shouldTrack() {
        return !isTracked;
    }

    @Override
    public void trackImpression(final int index) {
        if (userCollection != null) {
            AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
            analyticsEventBuilder.eventName = "collection_impression";
            analyticsEventBuilder.variable1 = String.valueOf(userCollection.getUserCollectionId());
            analyticsEventBuilder.variable2 = String.valueOf(position);
            AnalyticsTracker.track(analyticsEventBuilder.build(), "");
            isTracked = true;
        }
    }
}
