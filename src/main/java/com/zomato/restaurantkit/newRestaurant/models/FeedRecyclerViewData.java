/*
 * Adds feed view type codes 0 to 4, 500 and 501 to the restaurant item contract, and requires each
 * item to expose a string id.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import app.list.item.Typed;

public interface FeedRecyclerViewData extends Typed, CustomRestaurantData {

    int TYPE_REVIEW = 0;
    int TYPE_PHOTO = 1;
    int TYPE_RATING = 2;
    int TYPE_SUBZONE_EXPERT = 3;
    int TYPE_BLOG = 4;

    String getId();

    @Override
    int getType();

    int TYPE_PAGE_HEADER = 500;
    int TYPE_SEPERATOR = 501;
}
