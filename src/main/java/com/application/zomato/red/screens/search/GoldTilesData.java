/*
 * Card data for a gold collection tile. A ZCollection's title, description, restaurant count and
 * horizontal tile image fill the small home card, and the collection id is kept and returned by
 * getId.
 */
package com.application.zomato.red.screens.search;

import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData;
import com.zomato.zdatakit.restaurantModals.ZCollection;

import java.io.Serializable;

public class GoldTilesData extends HomeSmallCardData implements Serializable {
    private int id;

    public GoldTilesData(ZCollection zCollection) {
        // The two empty strings and the 0 fill the card's remaining constructor slots.
        super(zCollection.getTitle(true), zCollection.getDescription(true), zCollection.getTotalRestaurants(), zCollection.getHorizontalTileImage(), "", "", 0);
        this.id = 0;
        this.id = zCollection.getId();
    }

    public int getId() {
        return this.id;
    }
}
