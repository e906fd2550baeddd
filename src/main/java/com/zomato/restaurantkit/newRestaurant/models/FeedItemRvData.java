package com.zomato.restaurantkit.newRestaurant.models;

/**
 * Base of the profile feed's row models: each row names its own id and view type
 * (FeedRecyclerViewData.TYPE_*), and the feed lists hold them as UniversalRvData.
 */
public abstract class FeedItemRvData implements FeedRecyclerViewData {

    @Override
    public abstract String getId();

    @Override
    public abstract int getType();
}
