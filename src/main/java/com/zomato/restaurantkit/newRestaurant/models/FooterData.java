/*
 * Marks the list's footer row: its type code is -1, outside every code in CustomRestaurantData and
 * FeedRecyclerViewData, and toString always returns "Footer".
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import app.list.item.Typed;
import app.restaurant.share.ValueObject;

public class FooterData extends ValueObject implements Typed, UniversalRvData  {

    @Override
    public String toString() {
        return "Footer";
    }

    @Override
    public int getType() {
        return -1;
    }
}
